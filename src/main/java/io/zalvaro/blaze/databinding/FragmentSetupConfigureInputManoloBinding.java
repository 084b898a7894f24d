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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupConfigureInputManoloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final ScrollView bottomContent;

  /**
   * Here hint is an ImageView, unlike the FloatingActionButton with the same id in the aerobase
   * setup binding, so code that works with both must not assume one type for the field.
   */
  @NonNull
  public final ImageView hint;

  @NonNull
  public final CardView inputSelector;

  @NonNull
  public final TextView notes;

  @NonNull
  public final ImageView product;

  /**
   * A ConstraintLayout nested inside the root, and a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout productIllustration;

  @NonNull
  public final TextView selectDigital;

  @NonNull
  public final TextView selectLine;

  @NonNull
  public final TextView selectPhono;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Arguments are positional and several share a type, such as the three select TextViews; their
   * order must match the call at the end of bind, or views will be stored under the wrong names.
   */
  private FragmentSetupConfigureInputManoloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext,
      @NonNull View bottomBackground, @NonNull ScrollView bottomContent, @NonNull ImageView hint,
      @NonNull CardView inputSelector, @NonNull TextView notes, @NonNull ImageView product,
      @NonNull ConstraintLayout productIllustration, @NonNull TextView selectDigital,
      @NonNull TextView selectLine, @NonNull TextView selectPhono, @NonNull LinearLayout titleBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.bottomBackground = bottomBackground;
    this.bottomContent = bottomContent;
    this.hint = hint;
    this.inputSelector = inputSelector;
    this.notes = notes;
    this.product = product;
    this.productIllustration = productIllustration;
    this.selectDigital = selectDigital;
    this.selectLine = selectLine;
    this.selectPhono = selectPhono;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupConfigureInputManoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupConfigureInputManoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the tree joins it through the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_configure_input_manolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupConfigureInputManoloBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view; for
    // example, if select_line is missing, selectDigital has already been found, id is
    // R.id.select_line at the break, and select_phono, title_box and toolbar are never searched.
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

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      ScrollView bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.input_selector;
      CardView inputSelector = ViewBindings.findChildViewById(rootView, id);
      if (inputSelector == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_illustration;
      ConstraintLayout productIllustration = ViewBindings.findChildViewById(rootView, id);
      if (productIllustration == null) {
        break missingId;
      }

      id = R.id.select_digital;
      TextView selectDigital = ViewBindings.findChildViewById(rootView, id);
      if (selectDigital == null) {
        break missingId;
      }

      id = R.id.select_line;
      TextView selectLine = ViewBindings.findChildViewById(rootView, id);
      if (selectLine == null) {
        break missingId;
      }

      id = R.id.select_phono;
      TextView selectPhono = ViewBindings.findChildViewById(rootView, id);
      if (selectPhono == null) {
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

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new FragmentSetupConfigureInputManoloBinding((ConstraintLayout) rootView, actionBack,
          actionNext, bottomBackground, bottomContent, hint, inputSelector, notes, product,
          productIllustration, selectDigital, selectLine, selectPhono, titleBox, toolbar);
    }
    // Reached only through a break; the id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
