package app.client.core.base;

/**
 * What every view of a presenter offers: a message for the user.
 */
public interface BaseView {

    void showToast(String msg);
}
