package app.ui.view;

import app.client.core.base.BaseView;

/**
 * 空 View
 */
public interface SimpleView extends BaseView {

}
