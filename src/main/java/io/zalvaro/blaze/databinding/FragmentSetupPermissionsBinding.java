/*
 * Binds the views of the fragment_setup_permissions layout to typed, non-null fields, so callers
 * do not need to call findViewById themselves. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up every required child id in turn and calls the private
 * constructor only once all of them are found. A missing id ends in a NullPointerException, so a
 * partly filled binding is never returned. The layout root must be a FrameLayout because bind
 * casts to it. It is kept both as the private rootView behind getRoot and as the public root
 * field.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentSetupPermissionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionGrantBt;

  @NonNull
  public final Button actionGrantLocation;

  @NonNull
  public final Button actionToggleBt;

  @NonNull
  public final Button actionToggleLocation;

  @NonNull
  public final Button actionToggleWifi;

  @NonNull
  public final ImageView btCheck;

  @NonNull
  public final FrameLayout btLayout;

  @NonNull
  public final CircularProgressBar btProgress;

  @NonNull
  public final LinearLayout buttonBox;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView grantBtCheck;

  @NonNull
  public final FrameLayout grantBtLayout;

  @NonNull
  public final ImageView grantLocationCheck;

  @NonNull
  public final ImageView locationCheck;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView wifiCheck;

  @NonNull
  public final CircularProgressBar wifiProgress;

  /**
   * Only bind calls this, and only after every view has been found. Each field is therefore set
   * once to a non-null view and never reassigned.
   */
  private FragmentSetupPermissionsBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionGrantBt, @NonNull Button actionGrantLocation,
      @NonNull Button actionToggleBt, @NonNull Button actionToggleLocation,
      @NonNull Button actionToggleWifi, @NonNull ImageView btCheck, @NonNull FrameLayout btLayout,
      @NonNull CircularProgressBar btProgress, @NonNull LinearLayout buttonBox,
      @NonNull ConstraintLayout content, @NonNull ImageView grantBtCheck,
      @NonNull FrameLayout grantBtLayout, @NonNull ImageView grantLocationCheck,
      @NonNull ImageView locationCheck, @NonNull FrameLayout root, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull FrameLayout toolbar, @NonNull ImageView wifiCheck,
      @NonNull CircularProgressBar wifiProgress) {
    this.rootView = rootView;
    this.actionGrantBt = actionGrantBt;
    this.actionGrantLocation = actionGrantLocation;
    this.actionToggleBt = actionToggleBt;
    this.actionToggleLocation = actionToggleLocation;
    this.actionToggleWifi = actionToggleWifi;
    this.btCheck = btCheck;
    this.btLayout = btLayout;
    this.btProgress = btProgress;
    this.buttonBox = buttonBox;
    this.content = content;
    this.grantBtCheck = grantBtCheck;
    this.grantBtLayout = grantBtLayout;
    this.grantLocationCheck = grantLocationCheck;
    this.locationCheck = locationCheck;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.wifiCheck = wifiCheck;
    this.wifiProgress = wifiProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type from which to build LayoutParams for the XML
    // root, and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's LayoutParams without attaching it. With true,
    // inflate would return parent instead of the layout root. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_setup_permissions, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. bind runs after this, so if bind
      // throws, the root is still attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in alphabetical order of their id names. Each step stores the id before
      // the lookup, so the code after the block can name it. Only the first absent view is
      // reported, even when several are missing.
      id = R.id.action_grant_bt;
      // ViewBindings.findChildViewById searches below rootView but never matches rootView itself.
      // Its generic return is cast to Button here, so a view of another class with this id fails
      // with ClassCastException, not with the missing-view message.
      Button actionGrantBt = ViewBindings.findChildViewById(rootView, id);
      if (actionGrantBt == null) {
        break missingId;
      }

      id = R.id.action_grant_location;
      Button actionGrantLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionGrantLocation == null) {
        break missingId;
      }

      id = R.id.action_toggle_bt;
      Button actionToggleBt = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleBt == null) {
        break missingId;
      }

      id = R.id.action_toggle_location;
      Button actionToggleLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleLocation == null) {
        break missingId;
      }

      id = R.id.action_toggle_wifi;
      Button actionToggleWifi = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleWifi == null) {
        break missingId;
      }

      id = R.id.bt_check;
      ImageView btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.bt_layout;
      FrameLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.bt_progress;
      CircularProgressBar btProgress = ViewBindings.findChildViewById(rootView, id);
      if (btProgress == null) {
        break missingId;
      }

      id = R.id.button_box;
      LinearLayout buttonBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonBox == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.grant_bt_check;
      ImageView grantBtCheck = ViewBindings.findChildViewById(rootView, id);
      if (grantBtCheck == null) {
        break missingId;
      }

      id = R.id.grant_bt_layout;
      FrameLayout grantBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (grantBtLayout == null) {
        break missingId;
      }

      id = R.id.grant_location_check;
      ImageView grantLocationCheck = ViewBindings.findChildViewById(rootView, id);
      if (grantLocationCheck == null) {
        break missingId;
      }

      id = R.id.location_check;
      ImageView locationCheck = ViewBindings.findChildViewById(rootView, id);
      if (locationCheck == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById would never match the root. A rootView that is
      // not a FrameLayout throws ClassCastException. id is left unchanged, since this step cannot
      // fail with a missing view.
      FrameLayout root = (FrameLayout) rootView;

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

      id = R.id.wifi_check;
      ImageView wifiCheck = ViewBindings.findChildViewById(rootView, id);
      if (wifiCheck == null) {
        break missingId;
      }

      id = R.id.wifi_progress;
      CircularProgressBar wifiProgress = ViewBindings.findChildViewById(rootView, id);
      if (wifiProgress == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. rootView is cast once more for the
      // private field, giving the same object as root.
      return new FragmentSetupPermissionsBinding((FrameLayout) rootView, actionGrantBt,
          actionGrantLocation, actionToggleBt, actionToggleLocation, actionToggleWifi, btCheck,
          btLayout, btProgress, buttonBox, content, grantBtCheck, grantBtLayout, grantLocationCheck,
          locationCheck, root, subtitle, title, toolbar, wifiCheck, wifiProgress);
    }
    // Turns the int id back into its resource name. For example, a missing subtitle view yields a
    // message ending in "id/subtitle" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
