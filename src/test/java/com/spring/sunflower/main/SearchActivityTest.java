/*
 * Builds the search screen under Robolectric on a cleared PrefsManager and checks two members set
 * up while it is created.
 */
package com.spring.sunflower.main;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.shared.core.search.presenter.SearchPresenter;
import lib.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        PrefsManager.instance = null;
    }

    // The search screen opens with its presenter and its title bar.
    @Test
    public void opensWithPresenter() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(activity.presenter instanceof SearchPresenter);
        // isShown is true only when the toolbar and every ancestor are visible and attached to a
        // window.
        assertTrue(activity.toolbar.isShown());
    }
}
