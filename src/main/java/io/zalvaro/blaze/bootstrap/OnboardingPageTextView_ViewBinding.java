/*
 * Binds the title and subtitle text views found under a view onto that same view's fields, and
 * nulls them again on unbind.
 */
package io.zalvaro.blaze.bootstrap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class OnboardingPageTextView_ViewBinding implements Unbinder {
  private OnboardingPageTextView target;

  public OnboardingPageTextView_ViewBinding(OnboardingPageTextView target) {
    // The view passes itself as both the target and the search root, so both ids are looked up
    // within its own view tree.
    this(target, target);
  }

  public OnboardingPageTextView_ViewBinding(OnboardingPageTextView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardingPageTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
