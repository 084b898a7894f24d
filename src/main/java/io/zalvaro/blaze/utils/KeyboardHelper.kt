/*
 * Opens and closes the soft keyboard through the system InputMethodManager, which is looked up
 * from the given context on each call.
 */
package io.zalvaro.blaze.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    /** Focuses the view and opens the soft keyboard on it. */
    @JvmStatic
    fun showSoftKeyboard(context: Context, view: View) {
        view.requestFocus()
        inputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context, view: View) {
        // Hiding goes by the view's window token, so any view attached to that window will serve.
        inputMethodManager(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
