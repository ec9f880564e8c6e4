/*
 * Checks the beauty preview screen. Without camera permission it shows a rationale dialog: cancel
 * exits with a toast, and confirm requests CAMERA and lets the result decide. With permission, the
 * local video view becomes the preview of the shared cloud instance and the beauty dialog opens.
 * The default config is copied from an asset into BEAUTY_CONFIG, and its levels are applied to the
 * beauty manager. Changes made in the dialog are saved to preferences and applied again by the
 * next activity in the same test.
 */
package com.spring.sunflower.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.beauty.dialog.BeautyDialog;
import common.util.ChannelUtils;
import lib.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class BeautyPreviewActivityTest {

    @Before
    public void setUp() {
        PrefsManager.instance = null;
    }

    private AlertDialog rationale() {
        // Just after setup, the latest dialog is the permission rationale.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelClosesGrantedPreviewsAndCachedFilterComesBack() {
        BeautyPreviewActivity denied = Robolectric.buildActivity(BeautyPreviewActivity.class).setup().get();
        TextView title = rationale().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("相机权限", title.getText().toString());
        rationale().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("已退出美颜预览", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        // The grant lasts for the rest of the test, so both activities built after it skip the
        // rationale.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<BeautyPreviewActivity> first = Robolectric.buildActivity(BeautyPreviewActivity.class).setup();
        BeautyPreviewActivity activity = first.get();
        assertSame(activity.localVideoView, TRTCCloud.instance.previewView);
        assertTrue(activity.beautyDialog.isShowing());
        assertEquals("美颜", ((TextView) activity.beautyDialog.tabs.getChildAt(0)).getText().toString());
        assertEquals("磨皮", ((TextView) activity.beautyDialog.items.getChildAt(0)).getText().toString());
        assertEquals(ChannelUtils.readAssetFile("default_beauty_data.json"), activity.getPrefString("BEAUTY_CONFIG", ""));
        TXBeautyManager manager = TRTCCloud.instance.getBeautyManager();
        // The default config gives beauty 4, whiteness 2, ruddy 1 and filter strength 5/9.
        // Strength is progress divided by 9, as progress 7 giving 7/9 shows below.
        assertEquals("4.0 2.0 1.0 " + 5 / 9f, manager.beautyLevel + " " + manager.whitenessLevel + " "
                + manager.ruddyLevel + " " + manager.filterStrength);

        // 美白 set to 3; the filter tab opens on the default filter (index 1); the third at 7 is cached.
        BeautyDialog dialog = activity.beautyDialog;
        dialog.items.getChildAt(1).performClick();
        shadowOf(dialog.seekBar).getOnSeekBarChangeListener().onProgressChanged(dialog.seekBar, 3, true);
        dialog.tabs.getChildAt(1).performClick();
        // Opening the filter tab selects index 1, the default filter, before the third filter is
        // clicked.
        assertEquals(1, dialog.itemIndex);
        dialog.items.getChildAt(2).performClick();
        shadowOf(dialog.seekBar).getOnSeekBarChangeListener().onProgressChanged(dialog.seekBar, 7, true);
        assertEquals(7 / 9f, manager.filterStrength, 0.001);
        // Back from the background: the old dialog is gone, one new dialog shows.
        first.pause().stop().restart().resume();
        assertFalse(dialog.isShowing());
        // The new dialog is a different instance from the old one.
        assertTrue(activity.beautyDialog != dialog && activity.beautyDialog.isShowing());
        // The first activity is torn down before the second is built. The second starts from the
        // saved config: filter 2, whiteness 3 and strength 7/9.
        first.pause().stop().destroy();

        BeautyPreviewActivity second = Robolectric.buildActivity(BeautyPreviewActivity.class).setup().get();
        assertEquals(2, second.beautyFilterIndex);
        assertEquals(2, second.beautyDialog.filterIndex);
        // The manager is read again from the shared cloud instance before its levels are checked.
        manager = TRTCCloud.instance.getBeautyManager();
        assertEquals(3f, manager.whitenessLevel, 0.001);
        assertEquals(7 / 9f, manager.filterStrength, 0.001);
    }

    @Test
    public void rationaleConfirmAsksAndTheAnswerDecides() {
        BeautyPreviewActivity refused = Robolectric.buildActivity(BeautyPreviewActivity.class).setup().get();
        // No grant is made in this test, so confirm leads to a permission request for CAMERA.
        rationale().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String[] asked = shadowOf(refused).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // A denial with request code 1 makes the activity show a toast and finish.
        refused.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("无法美颜预览", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        BeautyPreviewActivity allowed = Robolectric.buildActivity(BeautyPreviewActivity.class).setup().get();
        rationale().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The grant is recorded before the result is delivered, and the permission array from the
        // first request is reused. A granted result opens the dialog and starts the preview
        // without any idling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        allowed.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(allowed.beautyDialog.isShowing());
        assertSame(allowed.localVideoView, TRTCCloud.instance.previewView);
    }
}
