/*
 * Binds the fragment_troubleshoot_setup_paco_try_ethernet layout's views to typed fields, so
 * callers reach each child without calling findViewById themselves. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up the ten required children and passes them, with
 * the root, to the private constructor. bind can also be called alone on a tree inflated
 * elsewhere. The object only holds final references and never searches the tree again, so each
 * field shows the live state of its view at the time it is read.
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

/**
 * Implements ViewBinding, so generic code can take the root through getRoot without knowing which
 * layout this is.
 */
public final class FragmentTroubleshootSetupPacoTryEthernetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionHelp;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Button actionWireless;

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
   * Private, so every instance comes from bind, which checks each argument for null before calling
   * this.
   */
  private FragmentTroubleshootSetupPacoTryEthernetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionHelp, @NonNull Button actionNext,
      @NonNull Button actionWireless, @NonNull FloatingActionButton hint,
      @NonNull ImageView picture, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionHelp = actionHelp;
    this.actionNext = actionNext;
    this.actionWireless = actionWireless;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentTroubleshootSetupPacoTryEthernetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but attaching is done
   * here instead. Passing attachToParent as true needs a non-null parent, because parent.addView
   * is called on it.
   */
  @NonNull
  public static FragmentTroubleshootSetupPacoTryEthernetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_try_ethernet, parent, false);
    // Adding the view after inflating it keeps root pointing at the layout's own top view rather
    // than at parent, so bind receives the ConstraintLayout it casts to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView, and rootView itself is never matched. rootView must be a
   * ConstraintLayout, or the cast when building the binding throws ClassCastException.
   */
  @NonNull
  public static FragmentTroubleshootSetupPacoTryEthernetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id holding the ID that just failed, so the code after the block knows
    // which view to name. Lookups run in alphabetical ID order: if both title and toolbar are
    // absent, title is checked first and is the one reported.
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

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_wireless;
      Button actionWireless = ViewBindings.findChildViewById(rootView, id);
      if (actionWireless == null) {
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

      // Reached only when all ten lookups returned a view.
      return new FragmentTroubleshootSetupPacoTryEthernetBinding((ConstraintLayout) rootView,
          actionBack, actionHelp, actionNext, actionWireless, hint, picture, subtitle, title,
          titleBox, toolbar);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing toolbar gives
    // a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a missing required view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
