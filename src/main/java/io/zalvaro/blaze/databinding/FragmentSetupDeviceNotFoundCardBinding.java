/*
 * Binds the views of the fragment_setup_device_not_found_card layout, a CardView root with three
 * Buttons and two TextViews, to typed final fields. The inflate overloads inflate that layout and
 * hand the root to bind. bind looks up five ids in order and throws naming the first one not
 * found. The root is exposed both through getRoot and through the public card field.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceNotFoundCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionHelp;

  @NonNull
  public final Button actionReset;

  @NonNull
  public final Button actionTroubleshoot;

  /**
   * Alias of rootView, filled from the cast root, not from a lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSetupDeviceNotFoundCardBinding(@NonNull CardView rootView,
      @NonNull Button actionHelp, @NonNull Button actionReset, @NonNull Button actionTroubleshoot,
      @NonNull CardView card, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionHelp = actionHelp;
    this.actionReset = actionReset;
    this.actionTroubleshoot = actionTroubleshoot;
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDeviceNotFoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceNotFoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // while returning the layout root.
    View root = inflater.inflate(R.layout.fragment_setup_device_not_found_card, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDeviceNotFoundCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_help;
      Button actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_reset;
      Button actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      id = R.id.action_troubleshoot;
      Button actionTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (actionTroubleshoot == null) {
        break missingId;
      }

      // Cast only after the three button lookups, so a root lacking one of them reports that id
      // before a wrong root type is noticed.
      CardView card = (CardView) rootView;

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

      // Reached only when all five lookups succeeded. rootView and card are the same CardView.
      return new FragmentSetupDeviceNotFoundCardBinding((CardView) rootView, actionHelp, actionReset,
          actionTroubleshoot, card, subtitle, title);
    }
    // Names the id from the failed lookup by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
