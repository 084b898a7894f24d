/*
 * Binds the activity_onboarding layout. inflate() builds the view tree and passes it to bind(),
 * which finds each child by id and keeps it in a final field beside the root. Use bind() when the
 * layout is already inflated.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.bootstrap.OnboardingPageImageView;
import io.zalvaro.blaze.view.ViewPagerIndicator;

/**
 * Holds the views of the activity_onboarding layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final TextView dvltTerms;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final OnboardingPageImageView picture;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button accept, @NonNull TextView dvltTerms, @NonNull ViewPagerIndicator indicator, @NonNull LinearLayout mainContainer, @NonNull ViewPager pager, @NonNull OnboardingPageImageView picture) {
    this.rootView = rootView;
    this.accept = accept;
    this.dvltTerms = dvltTerms;
    this.indicator = indicator;
    this.mainContainer = mainContainer;
    this.pager = pager;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the returned root is the layout's
    // own view and not the parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the first view not found, checked in the order accept,
    // dvlt_terms, indicator, mainContainer, pager, picture. Control reaches the return only when
    // all six views exist.
    missingId: {
      id = R.id.accept;
      // findChildViewById is typed by the assignment, so a view that has the right id but the
      // wrong class throws ClassCastException instead of taking the missing-view path.
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.dvlt_terms;
      TextView dvltTerms = ViewBindings.findChildViewById(rootView, id);
      if (dvltTerms == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.picture;
      OnboardingPageImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // This cast throws if the root is not a LinearLayout.
      return new ActivityOnboardingBinding((LinearLayout) rootView, accept, dvltTerms, indicator, mainContainer, pager, picture);
    }
    // getResourceName turns the id into its full resource name, so a missing pager gives a message
    // ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
