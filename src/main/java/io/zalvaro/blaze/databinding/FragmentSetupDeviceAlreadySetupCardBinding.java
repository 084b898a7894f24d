/*
 * Collects the views of the fragment_setup_device_already_setup_card layout into typed final
 * fields. Both inflate overloads inflate that layout and pass the result to bind. bind casts the
 * root to CardView, looks up six child ids in order and throws naming the first one not found. The
 * root appears twice: as the private rootView returned by getRoot and as the public card field,
 * both set from the same object.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceAlreadySetupCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. bind fills both from the cast root, not from a child lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final Button label;

  @NonNull
  public final LinearLayout nameBox;

  @NonNull
  public final ImageView picture;

  private FragmentSetupDeviceAlreadySetupCardBinding(@NonNull CardView rootView,
      @NonNull CardView card, @NonNull ConstraintLayout content, @NonNull TextView deviceId,
      @NonNull TextView deviceName, @NonNull Button label, @NonNull LinearLayout nameBox,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.label = label;
    this.nameBox = nameBox;
    this.picture = picture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDeviceAlreadySetupCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, so the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceAlreadySetupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout params suited to that
    // parent. Attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_setup_device_already_setup_card, parent, false);
    // A true attachToParent with a null parent fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDeviceAlreadySetupCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the message after a break names the failing id. Every break
    // follows an assignment, which satisfies definite assignment.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is searched. No id is recorded for this step because
      // nothing is looked up.
      CardView card = (CardView) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.label;
      Button label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name_box;
      LinearLayout nameBox = ViewBindings.findChildViewById(rootView, id);
      if (nameBox == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. rootView and card receive the same
      // CardView.
      return new FragmentSetupDeviceAlreadySetupCardBinding((CardView) rootView, card, content,
          deviceId, deviceName, label, nameBox, picture);
    }
    // Builds the message from the full resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
