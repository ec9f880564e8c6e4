/*
 * A centred popup with a phone field, a code field and two buttons. Each button reads both fields,
 * trims them and hands them to the listener, which sends the code and does the binding. The dialog
 * makes no request and never dismisses itself, so onBind receives the dialog and must close it.
 */
package com.spring.sunflower.dialog;

import android.content.Context;
import android.widget.EditText;

import com.juzi.nn.R;
import com.lxj.xpopup.core.CenterPopupView;

/** Asks for a phone number and its SMS code; the listener sends the code and binds. */
public class BindPhoneDialog extends CenterPopupView {

    public interface OnBindPhoneListener {
        void onGetCode(String phone);

        void onBind(BindPhoneDialog dialog, String phone, String code);
    }

    public OnBindPhoneListener listener;

    public BindPhoneDialog(Context context) {
        super(context);
    }

    public void setOnBindPhoneListener(OnBindPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public void onCreate() {
        EditText phoneEdit = findViewById(R.id.etPhone);
        EditText codeEdit = findViewById(R.id.etCode);
        // The listener field is read when the tap happens, so it may be set any time before the
        // first tap.
        findViewById(R.id.tvGetCode).setOnClickListener(v -> listener.onGetCode(phoneEdit.getText().toString().trim()));
        findViewById(R.id.tvBind).setOnClickListener(v -> listener.onBind(this,
                phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim()));
    }
}
