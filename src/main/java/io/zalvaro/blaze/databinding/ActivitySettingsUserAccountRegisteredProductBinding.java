/*
 * Binds the registered-product entry layout, whose root is a SwipeOptionLayout, to eight typed
 * child views. These include the unregister button, the options box, the picture and its card, and
 * a progress bar. Either inflate path builds the view tree and then calls bind, which resolves
 * each child by id in declaration order. bind builds the binding only if every lookup returns a
 * view; otherwise it throws with the first missing id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.SwipeOptionLayout;

public final class ActivitySettingsUserAccountRegisteredProductBinding implements ViewBinding {
  /**
   * Kept private and typed as SwipeOptionLayout. getRoot returns it with that type, so callers
   * need no cast.
   */
  @NonNull
  private final SwipeOptionLayout rootView;

  @NonNull
  public final ImageButton actionUnregisterProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout optionsBox;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final CardView pictureBox;

  @NonNull
  public final CardView product;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView serial;

  private ActivitySettingsUserAccountRegisteredProductBinding(@NonNull SwipeOptionLayout rootView,
      @NonNull ImageButton actionUnregisterProduct, @NonNull TextView name,
      @NonNull FrameLayout optionsBox, @NonNull ImageView picture, @NonNull CardView pictureBox,
      @NonNull CardView product, @NonNull CircularProgressBar progress, @NonNull TextView serial) {
    this.rootView = rootView;
    this.actionUnregisterProduct = actionUnregisterProduct;
    this.name = name;
    this.optionsBox = optionsBox;
    this.picture = picture;
    this.pictureBox = pictureBox;
    this.product = product;
    this.progress = progress;
    this.serial = serial;
  }

  @Override
  @NonNull
  public SwipeOptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsUserAccountRegisteredProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUserAccountRegisteredProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_user_account_registered_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUserAccountRegisteredProductBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its id in id before breaking on null, so when the block is left, id names
    // the view that was missing. The lookups after it are skipped.
    missingId: {
      id = R.id.action_unregister_product;
      ImageButton actionUnregisterProduct = rootView.findViewById(id);
      if (actionUnregisterProduct == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.options_box;
      FrameLayout optionsBox = rootView.findViewById(id);
      if (optionsBox == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_box;
      CardView pictureBox = rootView.findViewById(id);
      if (pictureBox == null) {
        break missingId;
      }

      id = R.id.product;
      // Both picture_box and product are assigned as CardView. A view with one of these ids that
      // is not a CardView throws ClassCastException instead of the missing-view error.
      CardView product = rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = rootView.findViewById(id);
      if (serial == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast requires the inflated layout's
      // top element to be a SwipeOptionLayout.
      return new ActivitySettingsUserAccountRegisteredProductBinding((SwipeOptionLayout) rootView,
          actionUnregisterProduct, name, optionsBox, picture, pictureBox, product, progress, serial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
