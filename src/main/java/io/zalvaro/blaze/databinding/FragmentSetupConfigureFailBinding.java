/*
 * Binds the fragment_setup_configure_fail layout, a LinearLayout root with nine required child
 * views made up of buttons, images, text and containers. inflate() builds the tree and hands it to
 * bind(), which resolves every child by ID and returns a binding only when all nine exist. Callers
 * then read the public fields directly, each one guaranteed non-null.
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

public final class FragmentSetupConfigureFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNextMethod;

  @NonNull
  public final Button actionTryAgain;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout pictureLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind(), which has already checked every view for null.
   */
  private FragmentSetupConfigureFailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNextMethod,
      @NonNull Button actionTryAgain, @NonNull FloatingActionButton hint,
      @NonNull ImageView picture, @NonNull ConstraintLayout pictureLayout,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNextMethod = actionNextMethod;
    this.actionTryAgain = actionTryAgain;
    this.hint = hint;
    this.picture = picture;
    this.pictureLayout = pictureLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupConfigureFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupConfigureFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() receives the layout root. When attachToParent is true,
    // the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_setup_configure_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupConfigureFailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found.
    int id;
    // Labeled block: each lookup that returns null breaks out to the error below, skipping the
    // remaining lookups. Order matters only for reporting. For example, if both hint and title are
    // missing, hint is checked first and is the one named.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next_method;
      Button actionNextMethod = ViewBindings.findChildViewById(rootView, id);
      if (actionNextMethod == null) {
        break missingId;
      }

      id = R.id.action_try_again;
      Button actionTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (actionTryAgain == null) {
        break missingId;
      }

      id = R.id.hint;
      // findChildViewById returns the match typed as FloatingActionButton. A view with this ID but
      // of another type would fail with ClassCastException.
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_layout;
      ConstraintLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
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

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentSetupConfigureFailBinding((LinearLayout) rootView, actionBack,
          actionNextMethod, actionTryAgain, hint, picture, pictureLayout, subtitle, title, toolbar);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException names the
    // view. For example, it names the picture_layout entry when that ConstraintLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
