/*
 * Binds QuoteFragment's quote TextView from the layout on construction and clears that field on
 * unbind; unbind throws IllegalStateException if called a second time.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class QuoteFragment_ViewBinding implements Unbinder {
  private QuoteFragment target;

  public QuoteFragment_ViewBinding(QuoteFragment target, View source) {
    this.target = target;

    // Throws if R.id.quote is missing from source or is not a TextView.
    target.quoteView = Utils.findRequiredViewAsType(source, R.id.quote, "field 'quoteView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quoteView = null;
  }
}
