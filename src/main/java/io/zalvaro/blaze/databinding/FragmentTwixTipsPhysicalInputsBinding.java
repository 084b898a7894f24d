/*
 * Binds the fragment_twix_tips_physical_inputs layout, a LinearLayout root with a back
 * ImageButton, a ViewPager2, its ViewPagerIndicator and a toolbar FrameLayout. inflate builds the
 * tree and passes it to bind, which finds the four children in order. The private constructor runs
 * only after all four are found, so every public field is non-null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class FragmentTwixTipsPhysicalInputsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private FragmentTwixTipsPhysicalInputsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ViewPager2 pager,
      @NonNull ViewPagerIndicator pagerIndicator, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwixTipsPhysicalInputsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater, and the caller supplies
    // them by attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwixTipsPhysicalInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by addView below, not by the inflater. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_twix_tips_physical_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwixTipsPhysicalInputsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a failed lookup leaves it naming that view for
      // the error path.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, and it runs
      // only after all four children are found.
      return new FragmentTwixTipsPhysicalInputsBinding((LinearLayout) rootView, actionBack, pager,
          pagerIndicator, toolbar);
    }
    // The message reports only the first absent view. If pager and toolbar are both missing, it
    // names pager, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
