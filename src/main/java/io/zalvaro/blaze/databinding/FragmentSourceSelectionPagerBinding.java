/*
 * Holds typed references into the fragment_source_selection_pager layout: a close button and a
 * ViewPager2 under a LinearLayout root. The static methods inflate the layout when needed and then
 * call bind, which looks up both children in turn. bind throws with the resource name of the first
 * child that is absent, and otherwise builds the instance through the private constructor.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.zalvaro.blaze.R;

public final class FragmentSourceSelectionPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final ViewPager2 pager;

  private FragmentSourceSelectionPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionClose, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent-derived layout
   * params and is left unattached.
   */
  @NonNull
  public static FragmentSourceSelectionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceSelectionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_selection_pager, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceSelectionPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If the close button is missing, the pager is never looked up and the error names
      // action_close.
      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSourceSelectionPagerBinding((LinearLayout) rootView, actionClose, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
