/*
 * A centred popup whose two buttons pass a fixed environment key to the given listener and then
 * close the popup.
 */
package com.spring.sunflower.dialog;

import android.content.Context;

import com.juzi.nn.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.sunflower.core.login.EnvironmentListener;

/** Lets a tester switch the app between the product and test servers. */
public class EnvironmentChoiceDialog extends CenterPopupView {

    public final EnvironmentListener listener;

    public EnvironmentChoiceDialog(Context context, EnvironmentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_environment_choice;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.tvProduct).setOnClickListener(v -> choose("ENVIRONMENT_PRODUCT"));
        findViewById(R.id.tvTest).setOnClickListener(v -> choose("ENVIRONMENT_TEST"));
    }

    /**
     * Both buttons go through here. The listener is told first and the popup dismissed after, so
     * the listener runs while the popup is still showing.
     */
    public void choose(String environment) {
        listener.onChoose(environment);
        dismiss();
    }
}
