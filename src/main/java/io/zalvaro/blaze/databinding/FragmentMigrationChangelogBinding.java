/*
 * Binds the migration changelog layout: a ConstraintLayout root with back and next image buttons,
 * a bottom box, a content box, a ViewPagerIndicator and a separator view. inflate turns
 * R.layout.fragment_migration_changelog into a view tree and passes it to bind. bind requires all
 * six children before it builds the binding and otherwise throws, naming the first missing id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class FragmentMigrationChangelogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final FrameLayout bottomBox;

  @NonNull
  public final FrameLayout contentBox;

  @NonNull
  public final ViewPagerIndicator indicator;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private FragmentMigrationChangelogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionNext,
      @NonNull FrameLayout bottomBox, @NonNull FrameLayout contentBox,
      @NonNull ViewPagerIndicator indicator, @NonNull View separator) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.bottomBox = bottomBox;
    this.contentBox = contentBox;
    this.indicator = indicator;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned tree is detached.
   */
  @NonNull
  public static FragmentMigrationChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent gets the root only through the explicit addView
    // below, and only on request.
    View root = inflater.inflate(R.layout.fragment_migration_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationChangelogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which the failure path turns into a name.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.bottom_box;
      FrameLayout bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.content_box;
      FrameLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      // findChildViewById's result is assigned to the ViewPagerIndicator type, so a view with this
      // id of another class makes the assignment throw ClassCastException.
      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Lookups run in field order, actionBack first and separator last; reaching here means all
      // six were non-null.
      return new FragmentMigrationChangelogBinding((ConstraintLayout) rootView, actionBack,
          actionNext, bottomBox, contentBox, indicator, separator);
    }
    // For example, if indicator and separator are both missing, id is still R.id.indicator when
    // the block is left, so only indicator is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
