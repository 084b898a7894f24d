/*
 * Binds the fragment_setup_wifi_credentials layout, a ConstraintLayout root with a toolbar, two
 * TextInputEditText fields with their cards and hints, a scrolling form and a bottom box of
 * buttons. inflate builds the tree and delegates to bind, which finds fifteen children by id one
 * after another. It also reuses the root as the constraintLayout field and then calls the private
 * constructor. After that, every public field is non-null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.zalvaro.blaze.R;

public final class FragmentSetupWifiCredentialsBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns. It is the same object that the
   * constraintLayout field holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final FrameLayout actionChangeNetwork;

  @NonNull
  public final Button actionForgotPassword;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ConstraintLayout bottomBox;

  @NonNull
  public final FrameLayout cardNetwork;

  @NonNull
  public final FrameLayout cardPassword;

  /**
   * No id lookup fills this field: bind stores the root view itself here, so it and rootView are
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText fieldNetwork;

  @NonNull
  public final TextInputEditText fieldPassword;

  @NonNull
  public final ScrollView formBox;

  @NonNull
  public final TextView hintNetwork;

  @NonNull
  public final TextView hintPassword;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * The constructor is private, so instances come only from bind, after all fifteen lookups have
   * succeeded and the root has been cast.
   */
  private FragmentSetupWifiCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull FrameLayout actionChangeNetwork,
      @NonNull Button actionForgotPassword, @NonNull Button actionNext,
      @NonNull ConstraintLayout bottomBox, @NonNull FrameLayout cardNetwork,
      @NonNull FrameLayout cardPassword, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText fieldNetwork, @NonNull TextInputEditText fieldPassword,
      @NonNull ScrollView formBox, @NonNull TextView hintNetwork, @NonNull TextView hintPassword,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionChangeNetwork = actionChangeNetwork;
    this.actionForgotPassword = actionForgotPassword;
    this.actionNext = actionNext;
    this.bottomBox = bottomBox;
    this.cardNetwork = cardNetwork;
    this.cardPassword = cardPassword;
    this.constraintLayout = constraintLayout;
    this.fieldNetwork = fieldNetwork;
    this.fieldPassword = fieldPassword;
    this.formBox = formBox;
    this.hintNetwork = hintNetwork;
    this.hintPassword = hintPassword;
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
  public static FragmentSetupWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from the inflater. The caller must
    // attach it somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Adding the root to the parent happens
    // through addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_wifi_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupWifiCredentialsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, when a lookup returns null, id points at
      // that view for the error path after the block.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_change_network;
      FrameLayout actionChangeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeNetwork == null) {
        break missingId;
      }

      id = R.id.action_forgot_password;
      Button actionForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionForgotPassword == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.bottom_box;
      ConstraintLayout bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.card_network;
      FrameLayout cardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cardNetwork == null) {
        break missingId;
      }

      id = R.id.card_password;
      FrameLayout cardPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardPassword == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out with a missing id. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException here, before field_network and the
      // later children are searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.field_network;
      TextInputEditText fieldNetwork = ViewBindings.findChildViewById(rootView, id);
      if (fieldNetwork == null) {
        break missingId;
      }

      id = R.id.field_password;
      TextInputEditText fieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldPassword == null) {
        break missingId;
      }

      id = R.id.form_box;
      ScrollView formBox = ViewBindings.findChildViewById(rootView, id);
      if (formBox == null) {
        break missingId;
      }

      id = R.id.hint_network;
      TextView hintNetwork = ViewBindings.findChildViewById(rootView, id);
      if (hintNetwork == null) {
        break missingId;
      }

      id = R.id.hint_password;
      TextView hintPassword = ViewBindings.findChildViewById(rootView, id);
      if (hintPassword == null) {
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

      // The second cast of rootView cannot fail, because the same cast already succeeded for
      // constraintLayout above.
      return new FragmentSetupWifiCredentialsBinding((ConstraintLayout) rootView, actionBack,
          actionChangeNetwork, actionForgotPassword, actionNext, bottomBox, cardNetwork,
          cardPassword, constraintLayout, fieldNetwork, fieldPassword, formBox, hintNetwork,
          hintPassword, subtitle, title, toolbar);
    }
    // Only the first missing view in lookup order is reported. For example, if card_network and
    // toolbar are both absent, the message names card_network, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
