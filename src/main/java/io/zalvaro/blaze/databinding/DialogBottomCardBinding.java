/*
 * Binds the dialog_bottom_card layout, whose FrameLayout root has a CardView, a ScrollView, a
 * content FrameLayout and two descendants typed only as View. inflate produces the tree and hands
 * the root to bind, which finds the five children in alphabetical id order. It builds the binding
 * only when every one exists; otherwise it throws with the missing resource name.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class DialogBottomCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so any widget with this id satisfies bind, whereas the other fields need a
   * matching class.
   */
  @NonNull
  public final View bottomCardBottomPadding;

  @NonNull
  public final CardView bottomCardCard;

  @NonNull
  public final FrameLayout bottomCardContent;

  @NonNull
  public final ScrollView bottomCardScrollView;

  @NonNull
  public final View bottomCardTopPadding;

  private DialogBottomCardBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomCardBottomPadding, @NonNull CardView bottomCardCard,
      @NonNull FrameLayout bottomCardContent, @NonNull ScrollView bottomCardScrollView,
      @NonNull View bottomCardTopPadding) {
    this.rootView = rootView;
    this.bottomCardBottomPadding = bottomCardBottomPadding;
    this.bottomCardCard = bottomCardCard;
    this.bottomCardContent = bottomCardContent;
    this.bottomCardScrollView = bottomCardScrollView;
    this.bottomCardTopPadding = bottomCardTopPadding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the dialog root; attaching afterwards
    // via addView gives the requested placement while bind still gets that root.
    View root = inflater.inflate(R.layout.dialog_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A view counts as missing only when the lookup yields null, and the first such id in this
    // sequence is the one reported, e.g. bottom_card_card when both it and bottom_card_top_padding
    // are absent.
    missingId: {
      id = R.id.bottom_card_bottom_padding;
      View bottomCardBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardBottomPadding == null) {
        break missingId;
      }

      id = R.id.bottom_card_card;
      CardView bottomCardCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardCard == null) {
        break missingId;
      }

      id = R.id.bottom_card_content;
      FrameLayout bottomCardContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardContent == null) {
        break missingId;
      }

      id = R.id.bottom_card_scroll_view;
      ScrollView bottomCardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_card_top_padding;
      View bottomCardTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardTopPadding == null) {
        break missingId;
      }

      return new DialogBottomCardBinding((FrameLayout) rootView, bottomCardBottomPadding,
          bottomCardCard, bottomCardContent, bottomCardScrollView, bottomCardTopPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
