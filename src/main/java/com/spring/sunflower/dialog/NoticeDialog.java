/*
 * A centred popup that looks up its three text views in onCreate and keeps them in public fields
 * so callers can fill them. A confirm or cancel tap dismisses it and then tells the
 * ConfirmListener. An optional OnCreateViewListener runs at the end of onCreate, once those fields
 * are set, which is the point where callers can write the texts.
 */
package com.spring.sunflower.dialog;

import android.content.Context;
import android.widget.TextView;

import com.juzi.nn.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.listener.ConfirmListener;

/**
 * A notice under a head title with a title and content; confirm and cancel close it and tell the
 * listener.
 */
public class NoticeDialog extends CenterPopupView {

    public interface OnCreateViewListener {
        void onCreateView();
    }

    public ConfirmListener listener;
    public OnCreateViewListener onCreateViewListener;
    public TextView headTitleView;
    public TextView titleView;
    public TextView contentView;

    public NoticeDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    public void onCreate() {
        headTitleView = findViewById(R.id.tvHeadTitle);
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        // This runs last so the hook sees headTitleView, titleView and contentView already found.
        // Without a hook, nothing else happens.
        if (onCreateViewListener != null) {
            onCreateViewListener.onCreateView();
        }
    }

    public void setOnCreateViewListener(OnCreateViewListener onCreateViewListener) {
        this.onCreateViewListener = onCreateViewListener;
    }

    /** Call after show(). */
    public void setHeadTitle(String headTitle) {
        headTitleView.setText(headTitle);
    }
}
