/*
 * Binds the loading screen's circular progress bar and message text by resource ID, with no click
 * handlers. unbind nulls both fields and throws if called after the bindings are cleared.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public class LoadingFragment_ViewBinding implements Unbinder {
    private LoadingFragment target;

    public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
        this.target = target;

        // The progress view must be a CircularProgressBar from the progress-bar library, or the
        // typed lookup throws an IllegalStateException.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadingFragment target = this.target;
        // A repeat unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressView = null;
        target.messageView = null;
    }
}
