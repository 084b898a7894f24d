/*
 * Binds R.layout.fragment_troubleshoot_setup_paco_setup_network to typed fields: back and help
 * image buttons, not-found and settings buttons, a floating action button, a picture, title and
 * subtitle text, a title box and a toolbar frame. Control flows from inflate, which creates the
 * view tree, into bind, which locates each of the ten children by ID and hands them to the private
 * constructor. Because bind throws on the first absent view, a returned instance always has every
 * field set. The fields are final, so they point at the same views for the instance's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupPacoSetupNetworkBinding implements ViewBinding {
  /**
   * Held privately and returned only through getRoot, typed as the ConstraintLayout that bind
   * casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionHelp;

  @NonNull
  public final Button actionNotFound;

  @NonNull
  public final Button actionSettings;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Called only from bind, after all ten lookups, and it stores its arguments without checks.
   */
  private FragmentTroubleshootSetupPacoSetupNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionHelp,
      @NonNull Button actionNotFound, @NonNull Button actionSettings,
      @NonNull FloatingActionButton hint, @NonNull ImageView picture, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionHelp = actionHelp;
    this.actionNotFound = actionNotFound;
    this.actionSettings = actionSettings;
    this.hint = hint;
    this.picture = picture;
    this.subtitle = subtitle;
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
  public static FragmentTroubleshootSetupPacoSetupNetworkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoSetupNetworkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually below means the root is added at the end of parent's
    // children. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_setup_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoSetupNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup and read only after a break, so it names the view that was
    // not found. A view found under an expected ID but of a different class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_help;
      ImageButton actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_not_found;
      Button actionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (actionNotFound == null) {
        break missingId;
      }

      id = R.id.action_settings;
      Button actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTroubleshootSetupPacoSetupNetworkBinding((ConstraintLayout) rootView,
          actionBack, actionHelp, actionNotFound, actionSettings, hint, picture, subtitle, title,
          titleBox, toolbar);
    }
    // For example, if subtitle is absent, the six earlier checks pass, id holds R.id.subtitle, and
    // the message is the fixed prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
