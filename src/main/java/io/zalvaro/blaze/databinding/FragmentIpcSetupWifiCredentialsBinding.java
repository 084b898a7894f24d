/*
 * Binds the views of the Wi-Fi credentials layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_ipc_setup_wifi_credentials and hands it to bind. bind looks up all fourteen
 * child views by id and calls the private constructor only after every lookup succeeds, so a
 * binding either holds every view or is never created. The root must be a ConstraintLayout,
 * because bind casts it to one before construction.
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

public final class FragmentIpcSetupWifiCredentialsBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached through getRoot; the public fields below
   * are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the views of the tree it was bound to.
   */
  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final FrameLayout actionChangeNetwork;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ConstraintLayout bottomBox;

  @NonNull
  public final FrameLayout cardNetwork;

  @NonNull
  public final FrameLayout cardPassword;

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
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentIpcSetupWifiCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull FrameLayout actionChangeNetwork,
      @NonNull Button actionNext, @NonNull ConstraintLayout bottomBox,
      @NonNull FrameLayout cardNetwork, @NonNull FrameLayout cardPassword,
      @NonNull TextInputEditText fieldNetwork, @NonNull TextInputEditText fieldPassword,
      @NonNull ScrollView formBox, @NonNull TextView hintNetwork, @NonNull TextView hintPassword,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionChangeNetwork = actionChangeNetwork;
    this.actionNext = actionNext;
    this.bottomBox = bottomBox;
    this.cardNetwork = cardNetwork;
    this.cardPassword = cardPassword;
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

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentIpcSetupWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpcSetupWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than the parent, which is what bind casts; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ipc_setup_wifi_credentials, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpcSetupWifiCredentialsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null; only if all fourteen succeed does the
    // return run, so the code after the block is reached only on failure.
    missingId: {
      // findChildViewById searches below the root, not the root itself, so a root carrying one of
      // these ids does not satisfy the lookup.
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

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentIpcSetupWifiCredentialsBinding((ConstraintLayout) rootView, actionBack,
          actionChangeNetwork, actionNext, bottomBox, cardNetwork, cardPassword, fieldNetwork,
          fieldPassword, formBox, hintNetwork, hintPassword, subtitle, title, toolbar);
    }
    // Turns the numeric id into its resource name for the message; for example, if both
    // card_network and title are missing, card_network is looked up first, fails first, and is the
    // only name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
