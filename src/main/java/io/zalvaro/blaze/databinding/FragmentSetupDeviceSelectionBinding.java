/*
 * Groups the views of the fragment_setup_device_selection layout under typed final fields,
 * including a ViewPager and a ViewPagerIndicator. The inflate overloads inflate that layout and
 * pass it to bind. bind looks up eight child ids in order, casts the root to FrameLayout and
 * throws with the resource name of the first id not found. The root is exposed both through
 * getRoot and through the public root field, which hold the same object.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class FragmentSetupDeviceSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final ConstraintLayout content;

  /**
   * An androidx ViewPager. bind only finds it and sets no adapter on it.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  /**
   * Same object as rootView, set from the cast root in bind, not from an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentSetupDeviceSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton actionClose, @NonNull ConstraintLayout content,
      @NonNull ViewPager pager, @NonNull ViewPagerIndicator pagerIndicator,
      @NonNull FrameLayout root, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.content = content;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params for that parent
    // while returning the layout root.
    View root = inflater.inflate(R.layout.fragment_setup_device_selection, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDeviceSelectionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Cast after four lookups, so a non-FrameLayout root containing those ids fails here with
      // ClassCastException, not the labeled exception. No id is looked up for this field.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. rootView and root get the same
      // FrameLayout.
      return new FragmentSetupDeviceSelectionBinding((FrameLayout) rootView, actionClose, content,
          pager, pagerIndicator, root, subtitle, title, titleBox, toolbar);
    }
    // The full resource name of the failed id goes into the message, so the exception points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
