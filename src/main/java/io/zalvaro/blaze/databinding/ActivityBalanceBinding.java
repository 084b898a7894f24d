/*
 * Holds typed references to the views of the activity_balance layout under a LinearLayout root.
 * These are a back button, a ZeroCenteredSeekbar with a value text, three graduation marks, and
 * left and right labels. inflate builds the view tree from the layout and hands it to bind, which
 * looks up each child by ID. bind either returns a binding with every reference filled or throws,
 * naming the first ID it could not find. Callers then reach the views through the public fields
 * and getRoot.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.bigwilliestyle.view.seek.ZeroCenteredSeekbar;
import io.zalvaro.blaze.R;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ZeroCenteredSeekbar balanceSeekbar;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final View graduationCenter;

  @NonNull
  public final View graduationLeft;

  @NonNull
  public final View graduationRight;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelRight;

  private ActivityBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionBack,
      @NonNull ZeroCenteredSeekbar balanceSeekbar, @NonNull TextView balanceValue,
      @NonNull View graduationCenter, @NonNull View graduationLeft, @NonNull View graduationRight,
      @NonNull TextView labelLeft, @NonNull TextView labelRight) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.balanceSeekbar = balanceSeekbar;
    this.balanceValue = balanceValue;
    this.graduationCenter = graduationCenter;
    this.graduationLeft = graduationLeft;
    this.graduationRight = graduationRight;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is kept false here and done by addView below, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block leaves the ID
    // of the first missing view for the error message. Lookups run in the order written, and the
    // first failure ends them.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.balance_seekbar;
      ZeroCenteredSeekbar balanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (balanceSeekbar == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.graduation_center;
      View graduationCenter = ViewBindings.findChildViewById(rootView, id);
      if (graduationCenter == null) {
        break missingId;
      }

      id = R.id.graduation_left;
      View graduationLeft = ViewBindings.findChildViewById(rootView, id);
      if (graduationLeft == null) {
        break missingId;
      }

      id = R.id.graduation_right;
      View graduationRight = ViewBindings.findChildViewById(rootView, id);
      if (graduationRight == null) {
        break missingId;
      }

      id = R.id.label_left;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.label_right;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityBalanceBinding((LinearLayout) rootView, actionBack, balanceSeekbar,
          balanceValue, graduationCenter, graduationLeft, graduationRight, labelLeft, labelRight);
    }
    // Example: if balance_seekbar is missing, id is R.id.balance_seekbar, getResourceName returns
    // its full name ending in id/balance_seekbar, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
