/*
 * Gives typed access to the views of the Paco help troubleshooting screen, which offers
 * call-support, support-location and next buttons and a floating hint button. inflate builds the
 * layout and passes the root to bind. bind resolves ten required children by id in a fixed order
 * and constructs the instance from them. The first missing id ends the lookup with a
 * NullPointerException that names that resource. Callers wire listeners through the public final
 * fields and display getRoot.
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

public final class FragmentTroubleshootSetupPacoHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionCallSupport;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Button actionSupportLocation;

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
   * Private, and its only caller is bind, so each field here refers to a view already found under
   * the bound root.
   */
  private FragmentTroubleshootSetupPacoHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionCallSupport,
      @NonNull Button actionNext, @NonNull Button actionSupportLocation,
      @NonNull FloatingActionButton hint, @NonNull ImageView picture, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCallSupport = actionCallSupport;
    this.actionNext = actionNext;
    this.actionSupportLocation = actionSupportLocation;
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
  public static FragmentTroubleshootSetupPacoHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root. The
    // addView below then attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Keeping the current id in a variable outside the labeled block is what lets the code after
    // the block know which lookup failed. Moving an assignment after its lookup would report the
    // previous id instead.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_call_support;
      Button actionCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionCallSupport == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_support_location;
      Button actionSupportLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionSupportLocation == null) {
        break missingId;
      }

      id = R.id.hint;
      // The result must be a FloatingActionButton from the Material library; a view with id hint
      // of another class throws ClassCastException rather than being reported as missing.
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

      // Reached only after all ten views are found; the root is then cast, which throws
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentTroubleshootSetupPacoHelpBinding((ConstraintLayout) rootView, actionBack,
          actionCallSupport, actionNext, actionSupportLocation, hint, picture, subtitle, title, titleBox,
          toolbar);
    }
    // Example: if action_back and action_call_support resolve but action_next does not, id is
    // R.id.action_next. The message ends with a resource name ending in id/action_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
