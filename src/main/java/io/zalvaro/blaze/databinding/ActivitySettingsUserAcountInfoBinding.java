/*
 * Binds the account info layout to typed references for its controls and sections. These are the
 * back and logout buttons, the newsletter switch, the email and name fields, the section title,
 * the email-preferences and product-list containers, the scroll view and the toolbar. inflate
 * builds the tree and hands it to bind. bind looks up thirteen children by id and takes the root
 * field from the view itself. It returns a binding only when every lookup succeeds; otherwise it
 * throws with the first missing id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.zalvaro.blaze.R;

public final class ActivitySettingsUserAcountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionLogout;

  /**
   * Uses the framework Switch type. The view under this id must be compatible with
   * android.widget.Switch, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Switch actionToggleNewsletter;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emailPreferences;

  @NonNull
  public final EditText infoFieldEmail;

  @NonNull
  public final TextInputEditText infoFieldFirstName;

  @NonNull
  public final TextInputEditText infoFieldLastName;

  @NonNull
  public final TextView infoSectionTitle;

  /**
   * otherProducts and registeredProducts are only exposed as LinearLayout containers; bind adds
   * nothing to them.
   */
  @NonNull
  public final LinearLayout otherProducts;

  @NonNull
  public final LinearLayout registeredProducts;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout toolbar;

  private ActivitySettingsUserAcountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionLogout,
      @NonNull Switch actionToggleNewsletter, @NonNull LinearLayout content,
      @NonNull LinearLayout emailPreferences, @NonNull EditText infoFieldEmail,
      @NonNull TextInputEditText infoFieldFirstName, @NonNull TextInputEditText infoFieldLastName,
      @NonNull TextView infoSectionTitle, @NonNull LinearLayout otherProducts,
      @NonNull LinearLayout registeredProducts, @NonNull LinearLayout root,
      @NonNull ScrollView scrollView, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionLogout = actionLogout;
    this.actionToggleNewsletter = actionToggleNewsletter;
    this.content = content;
    this.emailPreferences = emailPreferences;
    this.infoFieldEmail = infoFieldEmail;
    this.infoFieldFirstName = infoFieldFirstName;
    this.infoFieldLastName = infoFieldLastName;
    this.infoSectionTitle = infoSectionTitle;
    this.otherProducts = otherProducts;
    this.registeredProducts = registeredProducts;
    this.root = root;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsUserAcountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUserAcountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but with attach set to false. The explicit
    // addView below attaches only when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_settings_user_acount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUserAcountInfoBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each found view moves on to the next lookup, and the first null one jumps past the return to
    // the error path with id still naming it. For example, if email_preferences is absent, the
    // block exits after content, and info_field_email and the rest are never searched.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_logout;
      Button actionLogout = rootView.findViewById(id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.action_toggle_newsletter;
      Switch actionToggleNewsletter = rootView.findViewById(id);
      if (actionToggleNewsletter == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_preferences;
      LinearLayout emailPreferences = rootView.findViewById(id);
      if (emailPreferences == null) {
        break missingId;
      }

      id = R.id.info_field_email;
      EditText infoFieldEmail = rootView.findViewById(id);
      if (infoFieldEmail == null) {
        break missingId;
      }

      id = R.id.info_field_first_name;
      TextInputEditText infoFieldFirstName = rootView.findViewById(id);
      if (infoFieldFirstName == null) {
        break missingId;
      }

      id = R.id.info_field_last_name;
      TextInputEditText infoFieldLastName = rootView.findViewById(id);
      if (infoFieldLastName == null) {
        break missingId;
      }

      id = R.id.info_section_title;
      TextView infoSectionTitle = rootView.findViewById(id);
      if (infoSectionTitle == null) {
        break missingId;
      }

      id = R.id.other_products;
      LinearLayout otherProducts = rootView.findViewById(id);
      if (otherProducts == null) {
        break missingId;
      }

      id = R.id.registered_products;
      LinearLayout registeredProducts = rootView.findViewById(id);
      if (registeredProducts == null) {
        break missingId;
      }

      // Taken from the argument instead of looked up, so it cannot fail as missing; id keeps
      // R.id.registered_products while this runs.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when all thirteen lookups returned views. The private root field and the public
      // root field end up as the same LinearLayout.
      return new ActivitySettingsUserAcountInfoBinding((LinearLayout) rootView, actionBack,
          actionLogout, actionToggleNewsletter, content, emailPreferences, infoFieldEmail,
          infoFieldFirstName, infoFieldLastName, infoSectionTitle, otherProducts,
          registeredProducts, root, scrollView, toolbar);
    }
    // getResourceName gives the entry's full name, so the exception text identifies the missing
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
