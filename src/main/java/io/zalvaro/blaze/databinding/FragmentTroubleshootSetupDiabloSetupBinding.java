/*
 * Bundles the views of the Diablo setup troubleshooting layout into one object whose fields are
 * typed and non-null. Both inflate overloads build the view tree from the layout and pass its root
 * to bind. bind looks up nine required children by id in a fixed order and hands them to the
 * private constructor. If a child is absent, the lookup stops at the first missing id and throws a
 * NullPointerException that names that id's resource. Callers read views through the public final
 * fields and use getRoot as the top ConstraintLayout.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupDiabloSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so bind is the only way an instance is built; it just stores the references it
   * receives and makes no checks of its own.
   */
  private FragmentTroubleshootSetupDiabloSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull Space bottomPadding,
      @NonNull ImageView picture, @NonNull ScrollView scrollView, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.bottomPadding = bottomPadding;
    this.picture = picture;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootSetupDiabloSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupDiabloSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build the root's layout params from its
    // layout_ attributes. attachToRoot is false because attaching happens below, and with true,
    // inflate would return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_diablo_setup, parent, false);
    // When attachToParent is true and parent is null, the addView call on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupDiabloSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup. When a lookup breaks out of this labeled block, id
    // still holds the first id whose view was not found, so the order below decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      Space bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      return new FragmentTroubleshootSetupDiabloSetupBinding((ConstraintLayout) rootView,
          actionBack, actionNext, bottomPadding, picture, scrollView, subtitle, title, titleBox,
          toolbar);
    }
    // Example: if action_back is found but action_next is not, id here is R.id.action_next. The
    // message then reads "Missing required view with ID: " followed by a resource name ending in
    // id/action_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
