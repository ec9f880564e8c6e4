/*
 * A numeric field capped at four characters that watches its own text. After each change, when the
 * text is exactly four long, it passes the text to the listener if one is set. The length filter
 * and the check share LENGTH, so the callback fires when the cap is reached.
 */
package com.spring.sunflower.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A 4-digit code field that tells its listener when the last digit is typed. */
public class CodeEditText extends AppCompatEditText implements TextWatcher {

    public static final int LENGTH = 4;

    public interface OnTextFinishListener {
        void onTextFinish(String code);
    }

    public OnTextFinishListener listener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(this);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires on every change that leaves four characters. For example, deleting the fourth
        // digit and typing it again calls the listener a second time.
        if (s.length() == LENGTH && listener != null) {
            listener.onTextFinish(s.toString());
        }
    }
}
