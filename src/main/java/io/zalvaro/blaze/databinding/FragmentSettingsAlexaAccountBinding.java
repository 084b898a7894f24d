/*
 * Gives typed, final references to the account settings layout under a LinearLayout root: two card
 * views, the back button, three frame containers, a subtitle, a title and the toolbar. Every
 * creation path passes through bind, which resolves the nine children by id in a fixed order and
 * builds the holder only when all are found. The FrameLayout fields are held as plain containers
 * for the caller to fill; nothing here adds content to them.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSettingsAlexaAccountBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to this type, so the layout must have
   * a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView account;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final FrameLayout chooseLanguageContainer;

  /**
   * Looked up by its own id, separate from account, even though both are CardViews.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final FrameLayout signOutContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout thingsToTryContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentSettingsAlexaAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CardView account, @NonNull ImageButton actionBack,
      @NonNull FrameLayout chooseLanguageContainer, @NonNull CardView container,
      @NonNull FrameLayout signOutContainer, @NonNull TextView subtitle,
      @NonNull FrameLayout thingsToTryContainer, @NonNull TextView title,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.account = account;
    this.actionBack = actionBack;
    this.chooseLanguageContainer = chooseLanguageContainer;
    this.container = container;
    this.signOutContainer = signOutContainer;
    this.subtitle = subtitle;
    this.thingsToTryContainer = thingsToTryContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the view is detached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentSettingsAlexaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAlexaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout parameters because attachment is turned off here; the
    // addView below attaches instead, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_alexa_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nine ids in field order and keeps the current one, so the first gap is reported:
   * with account and action_back present but choose_language_container absent, id still holds
   * choose_language_container and the later six views are never searched.
   */
  @NonNull
  public static FragmentSettingsAlexaAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.account;
      CardView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.choose_language_container;
      FrameLayout chooseLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageContainer == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sign_out_container;
      FrameLayout signOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (signOutContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.things_to_try_container;
      FrameLayout thingsToTryContainer = ViewBindings.findChildViewById(rootView, id);
      if (thingsToTryContainer == null) {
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

      // Runs only when all nine views exist; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentSettingsAlexaAccountBinding((LinearLayout) rootView, account, actionBack,
          chooseLanguageContainer, container, signOutContainer, subtitle, thingsToTryContainer,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
