/*
 * Supplies a LayoutInflater factory that builds its own text widgets for the "TextView", "Button"
 * and EditText-style tags, adding subpixel and linear text paint flags to each. Below Android N it
 * builds DvltTextView and DvltButton, which also load custom italic and bold fonts from
 * attributes; from N on it builds AppCompat widgets. Any other tag returns null, so the inflater
 * falls back to its normal creation.
 */
package io.zalvaro.blaze.view.text

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

/**
 * See DvltButton description
 */
class DvltLayoutInflaterFactory: LayoutInflater.Factory {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.View.Text.DvltLayoutInflaterFactory")

        @JvmStatic
        fun customizeLayoutInflater(context: Context) {
            // The factory goes on the inflater tied to this context, so it only affects layouts
            // inflated after this call; LayoutInflater refuses a second factory on the same
            // inflater.
            LayoutInflater
                .from(context)
                .factory = DvltLayoutInflaterFactory()
            DvltLog.d(TAG, "Setting up custom LayoutInflater factory for ${context::class.java.simpleName}")
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // APIs >= 24 use the AppCompat library, use it to inflate the views to resolve paintFlags
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Tags are matched as exact strings, so a fully qualified tag other than the listed
            // material one falls through to null.
            when (name) {
                "TextView" -> DvltTextView(context, attrs)
                "Button" -> DvltButton(context, attrs)
                "EditText", "TextInputEditText", "com.google.android.material.textfield.TextInputEditText" -> TextInputEditText(context, attrs).apply {
                    paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
                }
                else -> null
            }
        } else {
            when (name) {
                "TextView" -> AppCompatTextView(context, attrs).apply {
                    paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
                }
                "Button" -> AppCompatButton(context, attrs).apply {
                    paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
                }
                "EditText", "TextInputEditText", "com.google.android.material.textfield.TextInputEditText" -> TextInputEditText(context, attrs).apply {
                    paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
                }
                else -> null
            }
        }
    }
}
