/*
 * Adapts TextWatcher to a single-method listener. Only onTextChanged is forwarded, with its
 * arguments unchanged, and the other two callbacks do nothing.
 */
package io.zalvaro.blaze.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangedWatcher implements TextWatcher {

    public interface TextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * The listener is called without a null check, so a null listener throws on the first text
     * change.
     */
    private final TextChangedListener mListener;

    public TextChangedWatcher(TextChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not needed
    }

}
