/*
 * Binds the onboarding activity's accept button, picture, pager, page indicator, terms text and
 * root layout onto the activity's fields, and sends debounced accept clicks to onAcceptClicked.
 * Only the accept button gets a listener, so it is the only view kept here for unbinding. unbind
 * nulls all six activity fields.
 */
package io.zalvaro.blaze.bootstrap;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  private View acceptButtonViewToUnbind;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.accept, "field 'mAccept' and method 'onAcceptClicked'");
    target.mAccept = Utils.castView(view, R.id.accept, "field 'mAccept'", Button.class);
    acceptButtonViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It throws if the id
    // is missing or if the view is not the expected class; for example, a plain ImageView under
    // R.id.picture would fail the OnboardingPageImageView check.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", OnboardingPageImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
    target.termsAndConditionsView = Utils.findRequiredViewAsType(source, R.id.dvlt_terms, "field 'termsAndConditionsView'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccept = null;
    target.mPicture = null;
    target.mPager = null;
    target.mIndicator = null;
    target.termsAndConditionsView = null;
    target.mRoot = null;

    // The accept listener captures the activity, so removing it is what releases the activity from
    // the button.
    acceptButtonViewToUnbind.setOnClickListener(null);
    acceptButtonViewToUnbind = null;
  }
}
