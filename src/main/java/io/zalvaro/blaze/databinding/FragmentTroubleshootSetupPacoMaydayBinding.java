/*
 * Binds the views of R.layout.fragment_troubleshoot_setup_paco_mayday into final typed fields:
 * back and help image buttons, ethernet and retry buttons, a floating action button, a picture,
 * title and subtitle text, a title box and a toolbar frame. The two inflate overloads build the
 * view tree and then delegate to bind, which can also be called on its own for an existing root
 * view. Construction succeeds only once bind has found all ten children, so no field is ever null
 * and the instance keeps one fixed set of view references.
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

public final class FragmentTroubleshootSetupPacoMaydayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionEthernet;

  @NonNull
  public final ImageButton actionHelp;

  @NonNull
  public final Button actionRetry;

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

  private FragmentTroubleshootSetupPacoMaydayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionEthernet,
      @NonNull ImageButton actionHelp, @NonNull Button actionRetry,
      @NonNull FloatingActionButton hint, @NonNull ImageView picture, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionEthernet = actionEthernet;
    this.actionHelp = actionHelp;
    this.actionRetry = actionRetry;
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
    // Returns the same root view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoMaydayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoMaydayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps layout params from parent while
    // leaving the attach decision to attachToParent. A true flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_mayday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoMaydayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_back;
      // ViewBindings.findChildViewById searches only below rootView, and the result is cast to the
      // declared type. A view with this ID but a different class therefore throws
      // ClassCastException instead of breaking out.
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_ethernet;
      Button actionEthernet = ViewBindings.findChildViewById(rootView, id);
      if (actionEthernet == null) {
        break missingId;
      }

      id = R.id.action_help;
      ImageButton actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_retry;
      Button actionRetry = ViewBindings.findChildViewById(rootView, id);
      if (actionRetry == null) {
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

      // Reached only when all ten lookups returned non-null. The cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentTroubleshootSetupPacoMaydayBinding((ConstraintLayout) rootView, actionBack,
          actionEthernet, actionHelp, actionRetry, hint, picture, subtitle, title, titleBox,
          toolbar);
    }
    // id still holds the ID of the lookup that failed. For example, if only retry is absent, the
    // checks for back, ethernet and help pass, id is R.id.action_retry, and the message ends with
    // that ID's full resource name as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
