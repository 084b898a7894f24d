/*
 * Holds typed references to the views of the fragment_setup_device_migration_card layout: a
 * CardView root containing a Button, a Material FloatingActionButton, TextViews, a LinearLayout
 * and an ImageView. The inflate overloads inflate that layout and delegate to bind. bind checks
 * seven child ids in a fixed order and builds the object only when all are present, otherwise
 * throwing with the first failing id. The root is stored twice, in the private rootView behind
 * getRoot and in the public card field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceMigrationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionMigration;

  /**
   * Refers to the root itself, not to a nested card. bind assigns it from the cast root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  /**
   * A Material components FloatingActionButton, so that library's class must be available when the
   * layout is inflated.
   */
  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final LinearLayout nameBox;

  @NonNull
  public final ImageView picture;

  private FragmentSetupDeviceMigrationCardBinding(@NonNull CardView rootView,
      @NonNull Button actionMigration, @NonNull CardView card, @NonNull ConstraintLayout content,
      @NonNull TextView deviceId, @NonNull TextView deviceName,
      @NonNull FloatingActionButton hint, @NonNull LinearLayout nameBox,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.actionMigration = actionMigration;
    this.card = card;
    this.content = content;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.hint = hint;
    this.nameBox = nameBox;
    this.picture = picture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDeviceMigrationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceMigrationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent, while the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.fragment_setup_device_migration_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDeviceMigrationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // action_migration is checked before the root is cast. A root lacking this button reports it
      // even if the root is also of the wrong type.
      id = R.id.action_migration;
      Button actionMigration = ViewBindings.findChildViewById(rootView, id);
      if (actionMigration == null) {
        break missingId;
      }

      // Cast after the first lookup, so a non-CardView root that does contain action_migration
      // fails here with ClassCastException, not the labeled exception.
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

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      // The second cast repeats the earlier one, so rootView and card are the same object.
      return new FragmentSetupDeviceMigrationCardBinding((CardView) rootView, actionMigration, card,
          content, deviceId, deviceName, hint, nameBox, picture);
    }
    // id still holds the lookup that returned null, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
