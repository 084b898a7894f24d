/*
 * Binds the item_settings_manolo_digital layout so callers read and wire its two Switch toggles
 * through fields rather than lookups. The layout is a CardView with a header, a title, a content
 * LinearLayout and the two switches. inflate always routes through bind, which checks the five ids
 * in order. The binding is built through the private constructor only after all five resolve;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemSettingsManoloDigitalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set once in the constructor and final, so a binding always points at the views under the root
   * it was bound to.
   */
  @NonNull
  public final Switch actionToggleAutoswitch;

  @NonNull
  public final Switch actionToggleDigital;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView title;

  private ItemSettingsManoloDigitalBinding(@NonNull CardView rootView,
      @NonNull Switch actionToggleAutoswitch, @NonNull Switch actionToggleDigital,
      @NonNull LinearLayout content, @NonNull LinearLayout header, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionToggleAutoswitch = actionToggleAutoswitch;
    this.actionToggleDigital = actionToggleDigital;
    this.content = content;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsManoloDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller decides where the CardView
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsManoloDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view returned is the layout root. Attaching, if asked
    // for, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_manolo_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsManoloDigitalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    missingId: {
      // Checks begin with action_toggle_autoswitch, so if both switches are missing only that id
      // appears in the message.
      id = R.id.action_toggle_autoswitch;
      Switch actionToggleAutoswitch = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleAutoswitch == null) {
        break missingId;
      }

      id = R.id.action_toggle_digital;
      Switch actionToggleDigital = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleDigital == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all five children found; the root must be a CardView for this cast to
      // succeed.
      return new ItemSettingsManoloDigitalBinding((CardView) rootView, actionToggleAutoswitch,
          actionToggleDigital, content, header, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
