/*
 * Extension helpers for registration screens: one finishes a progress bar before running a
 * callback, and the others handle keyboard submit, dismissal and focus.
 */
package io.zalvaro.blaze.registration

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.view.progressiveStop2

internal fun CircularProgressBar.completeThenExecute(block: () -> Unit) {
    // The stop is animated only while the bar is visible and attached to a window; otherwise block
    // runs at once.
    if (visibility == View.VISIBLE && isAttachedToWindow) post {
        progressiveStop2(block)
    } else
        block()
}

internal fun EditText.doOnSubmit(block: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_GO) block()
        // Returns true for every action, so the editor action is consumed even when it is not GO.
        true
    }
}

internal fun EditText.dismissKeyboard() {
    (context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
}

internal fun EditText.focus() {
    requestFocus()
    (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
