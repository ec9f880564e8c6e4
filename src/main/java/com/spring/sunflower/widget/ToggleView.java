package com.spring.sunflower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: its colour shows the state; a tap flips it and reports the new state.
 */
public class ToggleView extends View {

    public interface OnToggleClickListener {
        void onToggleClick(boolean check);
    }

    public boolean checked;
    public OnToggleClickListener listener;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onToggleClick(checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? 0xFFFF5A8C : 0xFFBBBBBB);
    }

    /** Sets the state without the switch animation (none here). */
    public void setDelayChecked(boolean checked) {
        setChecked(checked);
    }

    public void setOnToggleClickListener(OnToggleClickListener listener) {
        this.listener = listener;
    }
}
