/*
 * Builds one object holding typed references to the update dialog's four named child views and its
 * root. Both inflate methods end in bind, and callers that already hold an inflated view can call
 * bind directly. bind looks each view up by id in a fixed order and returns only when all four are
 * found. Otherwise it throws an exception naming the first missing id, so an instance never exists
 * with a null view.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other view fields, this is set only from bind's lookup, after that lookup was checked
   * for null.
   */
  @NonNull
  public final TextView actionSkip;

  @NonNull
  public final FrameLayout bottomBackground;

  @NonNull
  public final FrameLayout mainBackground;

  @NonNull
  public final CardView updateCard;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull TextView actionSkip,
      @NonNull FrameLayout bottomBackground, @NonNull FrameLayout mainBackground,
      @NonNull CardView updateCard) {
    this.rootView = rootView;
    this.actionSkip = actionSkip;
    this.bottomBackground = bottomBackground;
    this.mainBackground = mainBackground;
    this.updateCard = updateCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout attributes, so the root gets no layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_skip;
      // findChildViewById searches beneath rootView. Its generic result is cast to TextView at
      // this assignment, so a view with this id but another type fails with ClassCastException.
      TextView actionSkip = ViewBindings.findChildViewById(rootView, id);
      if (actionSkip == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      FrameLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.main_background;
      FrameLayout mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.update_card;
      CardView updateCard = ViewBindings.findChildViewById(rootView, id);
      if (updateCard == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup succeeded, so a root of another type
      // fails with ClassCastException rather than the missing-view exception.
      return new DialogUpdateBinding((FrameLayout) rootView, actionSkip, bottomBackground,
          mainBackground, updateCard);
    }
    // This is reached only through a break, while id still holds the first id whose lookup
    // returned null. getResourceName turns that int into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
