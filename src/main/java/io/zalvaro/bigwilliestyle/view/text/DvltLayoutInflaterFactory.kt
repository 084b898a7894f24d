/*
 * Replaces the views that inflation creates for a few text widget tags with widgets that carry
 * extra text paint flags. customizeLayoutInflater installs the factory on a context's inflater.
 * From then on, each tag inflated through that inflater reaches onCreateView, which picks a widget
 * by tag name and platform version. Every other tag gets null, so the inflater builds that view
 * itself.
 */
package io.zalvaro.bigwilliestyle.view.text

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.textfield.TextInputEditText

import io.zalvaro.blaze.view.text.DvltButton
import io.zalvaro.blaze.view.text.DvltTextView

import timber.log.Timber

class DvltLayoutInflaterFactory : LayoutInflater.Factory {
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Below API 24, plain text views and buttons become DvltTextView and DvltButton. From API
        // 24 on, AppCompat widgets are created and given the paint flags here.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            when (name) {
                "TextView" -> {
                    DvltTextView(context, attrs)
                }
                "Button" -> {
                    DvltButton(context, attrs)
                }
                "TextInputEditText", "com.google.android.material.textfield.TextInputEditText", "EditText" -> {
                    TextInputEditText(context, attrs).apply {
                        // OR keeps every flag already set and adds subpixel positioning and linear
                        // text scaling.
                        paintFlags = paintFlags.or(Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG)
                    }
                }
                else -> null
            }
        } else {
            when (name) {
                "TextView" -> {
                    AppCompatTextView(context, attrs).apply {
                        paintFlags = paintFlags.or(Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG)
                    }
                }
                "Button" -> {
                    AppCompatButton(context, attrs).apply {
                        paintFlags = paintFlags.or(Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG)
                    }
                }
                "TextInputEditText", "com.google.android.material.textfield.TextInputEditText", "EditText" -> {
                    TextInputEditText(context, attrs).apply {
                        paintFlags = paintFlags.or(Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG)
                    }
                }
                else -> null
            }
        }
    }

    companion object {
        @JvmStatic
        fun customizeLayoutInflater(context: Context) {
            // An inflater accepts a factory only once. This must run before anything is inflated
            // through that context, and a second call on the same inflater throws.
            LayoutInflater.from(context).factory = DvltLayoutInflaterFactory()
            Timber.d("Setting up custom LayoutInflater factory for ${context.javaClass.simpleName}")
        }
    }
}
