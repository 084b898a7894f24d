package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentSetupConfigureManoloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the _intro ids, so code written against the other setup bindings must use
   * actionBackIntro here, not actionBack.
   */
  @NonNull
  public final ImageButton actionBackIntro;

  @NonNull
  public final Button actionNextIntro;

  @NonNull
  public final FloatingActionButton ethernetIndicator;

  @NonNull
  public final ImageView pictureIntro;

  @NonNull
  public final LinearLayout titleBoxIntro;

  @NonNull
  public final FrameLayout toolbarIntro;

  /**
   * Private, so bind is the only way to obtain an instance and has already made sure none of these
   * views is null.
   */
  private FragmentSetupConfigureManoloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBackIntro, @NonNull Button actionNextIntro,
      @NonNull FloatingActionButton ethernetIndicator, @NonNull ImageView pictureIntro,
      @NonNull LinearLayout titleBoxIntro, @NonNull FrameLayout toolbarIntro) {
    this.rootView = rootView;
    this.actionBackIntro = actionBackIntro;
    this.actionNextIntro = actionNextIntro;
    this.ethernetIndicator = ethernetIndicator;
    this.pictureIntro = pictureIntro;
    this.titleBoxIntro = titleBoxIntro;
    this.toolbarIntro = toolbarIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupConfigureManoloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupConfigureManoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the top view for that container without
    // attaching it; attaching is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_configure_manolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupConfigureManoloBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so the error names the first missing view; if picture_intro is
    // absent, id is R.id.picture_intro at the break, and title_box_intro and toolbar_intro are
    // never searched.
    missingId: {
      id = R.id.action_back_intro;
      ImageButton actionBackIntro = ViewBindings.findChildViewById(rootView, id);
      if (actionBackIntro == null) {
        break missingId;
      }

      id = R.id.action_next_intro;
      Button actionNextIntro = ViewBindings.findChildViewById(rootView, id);
      if (actionNextIntro == null) {
        break missingId;
      }

      id = R.id.ethernet_indicator;
      FloatingActionButton ethernetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ethernetIndicator == null) {
        break missingId;
      }

      id = R.id.picture_intro;
      ImageView pictureIntro = ViewBindings.findChildViewById(rootView, id);
      if (pictureIntro == null) {
        break missingId;
      }

      id = R.id.title_box_intro;
      LinearLayout titleBoxIntro = ViewBindings.findChildViewById(rootView, id);
      if (titleBoxIntro == null) {
        break missingId;
      }

      id = R.id.toolbar_intro;
      FrameLayout toolbarIntro = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIntro == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a tree with a
      // different top view type.
      return new FragmentSetupConfigureManoloBinding((ConstraintLayout) rootView, actionBackIntro,
          actionNextIntro, ethernetIndicator, pictureIntro, titleBoxIntro, toolbarIntro);
    }
    // Reached only after a break; getResourceName converts the stored id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
