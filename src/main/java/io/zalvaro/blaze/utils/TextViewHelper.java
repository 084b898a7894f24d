/*
 * Fills a string template with one parameter and styles only that parameter, either with a custom
 * typeface or with a text colour. Each method splits the template at "%s", sets the prefix,
 * appends the styled parameter and then appends the suffix.
 */
package io.zalvaro.blaze.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

public class TextViewHelper {

    private final static LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Utils.TextViewHelper");

    private TextViewHelper() {

    }

    public static boolean setCustomFontForParameter(@NonNull TextView textView, @NonNull String resourceTemplate, @NonNull Typeface typeface, @NonNull String parameter) {
        // Exactly one "%s" with text after it is required. String.split drops trailing empty
        // pieces, so "Hello %s" yields one piece and the method returns false, while "%s left"
        // keeps its leading empty piece and works. On false, the TextView is left untouched.
        String[] split = resourceTemplate.split("%s");
        if (split.length != 2) {
            DvltLog.w(TAG, "setCustomFontForParameter() : Unexpected base resource");
            return false;
        }

        Spannable parameterSpannable = new SpannableString(parameter);
        // EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at its edges, so the
        // appended suffix keeps the default font.
        parameterSpannable.setSpan(new CustomTypefaceSpan(typeface), 0, parameterSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(split[0]);
        textView.append(parameterSpannable);
        textView.append(split[1]);

        return true;
    }

    public static boolean setCustomColorForParameter(@NonNull TextView textView, @NonNull String resourceTemplate, @ColorInt int color, @NonNull String parameter) {
        String[] split = resourceTemplate.split("%s");
        if (split.length != 2) {
            DvltLog.w(TAG, "setCustomColorForParameter() : Unexpected base resource");
            return false;
        }

        Spannable parameterSpannable = new SpannableString(parameter);
        parameterSpannable.setSpan(new ForegroundColorSpan(color), 0, parameterSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(split[0]);
        textView.append(parameterSpannable);
        textView.append(split[1]);

        return true;
    }
}
