/*
 * Binds the fragment_migration_unsupported_device layout, rooted in a ConstraintLayout, to eleven
 * typed fields: ten children found by id, plus the root itself under the name root. inflate builds
 * the tree and defers to bind. bind searches the children in a fixed order and stops at the first
 * missing one, turning its id into the text of a NullPointerException. A binding exists only when
 * all lookups succeed, so its fields never hold null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationUnsupportedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionCallSupport;

  @NonNull
  public final Button actionSupportLocation;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Refers to the same object that getRoot returns; it is not a separate view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Reachable only from bind, after each child lookup has succeeded.
   */
  private FragmentMigrationUnsupportedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionCallSupport,
      @NonNull Button actionSupportLocation, @NonNull CardView card,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull TextView text, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCallSupport = actionCallSupport;
    this.actionSupportLocation = actionSupportLocation;
    this.card = card;
    this.content = content;
    this.root = root;
    this.scrollView = scrollView;
    this.text = text;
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
  public static FragmentMigrationUnsupportedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationUnsupportedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done by hand below; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_migration_unsupported_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationUnsupportedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and jumps to the error path with id still set to
    // the view last searched for.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_call_support;
      Button actionCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionCallSupport == null) {
        break missingId;
      }

      id = R.id.action_support_location;
      Button actionSupportLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionSupportLocation == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches below rootView and never matches rootView
      // itself, so the root is cast here instead of looked up. This step cannot take the
      // missing-id path, though it throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      // findChildViewById is generic, so a view found under this id that is not a ScrollView fails
      // with ClassCastException on assignment rather than being reported as missing.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      return new FragmentMigrationUnsupportedDeviceBinding((ConstraintLayout) rootView, actionBack,
          actionCallSupport, actionSupportLocation, card, content, root, scrollView, text, title,
          titleBox, toolbar);
    }
    // Runs only after a break, so id names the absent view; getResourceName gives it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every field above be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
