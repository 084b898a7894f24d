package io.zalvaro.blaze.bootstrap

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link that opens its URL like URLSpan but is drawn without the underline (the onboarding
 * terms text swaps its URLSpans for these).
 */
class NoUnderlineURLSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
