/*
 * Static helpers that each wrap one Android platform call: setting a bitmap decode color space,
 * creating a tracing config builder, or building a web message with ports.
 */
package androidx.tracing;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Writes into the caller's options object in place; nothing is returned.
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Has an empty body and no effect when called.
     */
    public static /* synthetic */ void noOp() {
    }

    public static /* synthetic */ TracingConfig.Builder m() {
        // Each call returns a fresh builder.
        return new TracingConfig.Builder();
    }

    public static /* synthetic */ WebMessage m(String str, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(str, webMessagePortArr);
    }
}
