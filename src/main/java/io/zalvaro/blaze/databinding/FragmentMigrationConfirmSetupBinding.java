/*
 * Collects the views of the migration confirm-setup layout in one object, so screen code reads
 * them as typed final fields. Both inflate overloads end in bind, which looks up eight required
 * child views in a fixed order, casts the root to ConstraintLayout and passes all of them to the
 * private constructor. The first absent view stops the lookups and throws, so callers get either a
 * fully filled binding or none.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationConfirmSetupBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the public fields hold references to its
   * descendants, not copies.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final CheckBox actionConfirm;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentMigrationConfirmSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull CheckBox actionConfirm,
      @NonNull Button actionNext, @NonNull TextView confirm, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionConfirm = actionConfirm;
    this.actionNext = actionNext;
    this.confirm = confirm;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationConfirmSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationConfirmSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; false is passed so that attaching
    // happens below, under this method's own flag.
    View root = inflater.inflate(R.layout.fragment_migration_confirm_setup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationConfirmSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with action_back present and both
      // action_confirm and icon missing, the break after action_confirm leaves id set to
      // action_confirm.
      id = R.id.action_back;
      // Returns null when no descendant has the id; a descendant of another class under this id
      // fails the assignment with ClassCastException instead.
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      CheckBox actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMigrationConfirmSetupBinding((ConstraintLayout) rootView, actionBack,
          actionConfirm, actionNext, confirm, icon, subtitle, title, toolbar);
    }
    // getResourceName turns the numeric id into its qualified resource name for the message, and
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
