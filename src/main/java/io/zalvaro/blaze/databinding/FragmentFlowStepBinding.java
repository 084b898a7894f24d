/*
 * Holds final references to the fourteen required children of the fragment_flow_step layout and
 * its LinearLayout root. The children mix platform widgets with a Material FloatingActionButton, a
 * ConstraintLayout Barrier and a third-party CircularProgressBar. inflate creates the root without
 * attaching it through the inflater and passes it to bind, which resolves the ids one by one. The
 * binding is built only after all fourteen are found; the first absent id stops the search and is
 * reported by name in a NullPointerException.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentFlowStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button footnote;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView product;

  @NonNull
  public final ImageView productBack;

  @NonNull
  public final ImageView productFront;

  /**
   * A Barrier is a ConstraintLayout helper placed from the views it references and draws nothing,
   * but bind still treats it as required.
   */
  @NonNull
  public final Barrier productTop;

  /**
   * A third-party class rather than the platform ProgressBar, so a plain ProgressBar at this id
   * would fail the cast in bind.
   */
  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Called only from bind, after all fourteen children were found, so every field is non-null.
   */
  private FragmentFlowStepBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageButton actionBack, @NonNull Button footnote,
      @NonNull FloatingActionButton hint, @NonNull ImageView product,
      @NonNull ImageView productBack, @NonNull ImageView productFront, @NonNull Barrier productTop,
      @NonNull CircularProgressBar progress, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull ImageView titleIcon, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.actionBack = actionBack;
    this.footnote = footnote;
    this.hint = hint;
    this.product = product;
    this.productBack = productBack;
    this.productFront = productFront;
    this.productTop = productTop;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.titleIcon = titleIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, returning a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root. With true it would return parent, and
    // bind would then cast the parent and search it instead.
    View root = inflater.inflate(R.layout.fragment_flow_step, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowStepBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // Each null result breaks to the throw with id at the failing lookup. For example, if hint and
    // progress were both absent, hint is reported because it is looked up fourth and progress
    // ninth.
    missingId: {
      id = R.id.action;
      // findChildViewById casts to the declared variable type, so a view of another class at an id
      // throws a ClassCastException instead of being reported as missing.
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.footnote;
      Button footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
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

      id = R.id.product_top;
      Barrier productTop = ViewBindings.findChildViewById(rootView, id);
      if (productTop == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFlowStepBinding((LinearLayout) rootView, action, actionBack, footnote,
          hint, product, productBack, productFront, productTop, progress, subtitle, title, titleBox,
          titleIcon, toolbar);
    }
    // Converts id to its resource name so the message identifies the absent view, such as the
    // product_top barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
