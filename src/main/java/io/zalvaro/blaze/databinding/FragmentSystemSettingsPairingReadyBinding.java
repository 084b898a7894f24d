/*
 * Gives typed access to the eight required children of the fragment_system_settings_pairing_ready
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout, which then calls
 * bind, or call bind on an existing root. bind checks the views one after another and throws an
 * exception naming the first id it cannot resolve. Otherwise it passes the root and every child to
 * the private constructor, so an instance never holds a null view and its fields never change.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSystemSettingsPairingReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView productBack;

  @NonNull
  public final ImageView productFront;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * A Space takes up room but draws nothing; bind still treats it as required, so removing it from
   * the layout makes binding fail.
   */
  @NonNull
  public final Space topMargin;

  /**
   * Arguments follow field order, which is also the lookup order in bind.
   */
  private FragmentSystemSettingsPairingReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionNext, @NonNull ImageView checkmark, @NonNull ImageView productBack,
      @NonNull ImageView productFront, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull Space topMargin) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.checkmark = checkmark;
    this.productBack = productBack;
    this.productFront = productFront;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemSettingsPairingReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSettingsPairingReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while attach stays false,
    // so the view is not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_system_settings_pairing_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSettingsPairingReadyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first null: if checkmark is missing, product_back and the later views
      // are never searched for, and id keeps the checkmark id.
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.product_back;
      ImageView productBack = ViewBindings.findChildViewById(rootView, id);
      if (productBack == null) {
        break missingId;
      }

      id = R.id.product_front;
      ImageView productFront = ViewBindings.findChildViewById(rootView, id);
      if (productFront == null) {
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

      id = R.id.top_margin;
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast to ConstraintLayout must match the
      // layout's root element.
      return new FragmentSystemSettingsPairingReadyBinding((ConstraintLayout) rootView, actionNext,
          checkmark, productBack, productFront, subtitle, title, titleBox, topMargin);
    }
    // Yields a name such as "io.zalvaro.blaze:id/top_margin" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
