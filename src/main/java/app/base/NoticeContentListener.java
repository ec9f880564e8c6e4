/*
 * Fills a NoticeDialog's title and content views from stored strings when the dialog reports that
 * its view exists.
 */
package app.base;

import android.app.Activity;

import com.spring.sunflower.dialog.NoticeDialog;

/**
 * Fills a NoticeDialog's title and content once its view is created.
 */
public class NoticeContentListener implements NoticeDialog.OnCreateViewListener {

    public final NoticeDialog dialog;
    public final String title;
    public final String content;

    public NoticeContentListener(Activity activity, NoticeDialog dialog, String title, String content) {
        this.dialog = dialog;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreateView() {
        // The titleView and contentView fields of the dialog must already be set when this
        // callback runs.
        dialog.titleView.setText(title);
        dialog.contentView.setText(content);
    }
}
