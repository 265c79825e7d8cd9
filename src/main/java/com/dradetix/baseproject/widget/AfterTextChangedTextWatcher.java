/*
 * A TextWatcher adapter with empty before-change and on-change callbacks, so a listener only has
 * to implement afterTextChanged.
 */
package com.dradetix.baseproject.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心文字改变之后的 TextWatcher，子类实现 {@link #afterTextChanged(Editable)}
 */
public abstract class AfterTextChangedTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Redeclared abstract so every subclass must supply it.
     */
    @Override
    public abstract void afterTextChanged(Editable editable);
}
