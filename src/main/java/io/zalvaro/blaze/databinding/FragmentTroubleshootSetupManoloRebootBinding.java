/*
 * Binds the Manolo reboot troubleshooting layout's views to typed fields, including two separate
 * plug images. inflate builds the tree and hands the root to bind. bind resolves seven required
 * children by id in order and constructs the object from them. It throws a NullPointerException
 * naming the first id that is missing. The instance keeps no other state; callers use its fields
 * and getRoot.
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

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupManoloRebootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView plugIcon;

  @NonNull
  public final ImageView plugImg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentTroubleshootSetupManoloRebootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull ImageView plugIcon,
      @NonNull ImageView plugImg, @NonNull TextView subtitle, @NonNull LinearLayout textBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.plugIcon = plugIcon;
    this.plugImg = plugImg;
    this.subtitle = subtitle;
    this.textBox = textBox;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that bind received, already cast, so the caller can return it as
   * the fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout params declared on the layout root are
   * not applied, so the caller must set them when adding the view.
   */
  @NonNull
  public static FragmentTroubleshootSetupManoloRebootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloRebootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_reboot, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloRebootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Only presence and class are checked, so plug_icon and plug_img are matched by id alone;
      // where they sit in the tree is not checked.
      id = R.id.plug_icon;
      ImageView plugIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugIcon == null) {
        break missingId;
      }

      id = R.id.plug_img;
      ImageView plugImg = ViewBindings.findChildViewById(rootView, id);
      if (plugImg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_box;
      LinearLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentTroubleshootSetupManoloRebootBinding((ConstraintLayout) rootView,
          actionBack, actionNext, plugIcon, plugImg, subtitle, textBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
