/*
 * Builds one object holding typed references to the account-info screen's views. That screen has
 * three buttons, a toggle switch, text fields, a list and layout containers. Both inflate methods
 * inflate the layout and pass the root to bind, which can also take an already inflated view. bind
 * finds thirteen views by id in a fixed order and casts the root once for the root field. It
 * returns only when every lookup succeeds, else it throws naming the first missing id. An instance
 * therefore never holds a null view, and getRoot() returns the same object as the root field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.zalvaro.blaze.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionDeleteMyAccount;

  @NonNull
  public final Button actionLogout;

  /**
   * A Switch from the platform widget set. bind's lookup casts to exactly this type, so a layout
   * using another switch class under this id fails with ClassCastException.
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
   * Only the RecyclerView itself is bound here; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView productsRecycler;

  /**
   * This is the same object as rootView and getRoot(), set by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * The constructor is private, so bind is the only way to make an instance, and it calls this
   * only after all null checks pass.
   */
  private FragmentAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionDeleteMyAccount,
      @NonNull Button actionLogout, @NonNull Switch actionToggleNewsletter,
      @NonNull LinearLayout content, @NonNull LinearLayout emailPreferences,
      @NonNull EditText infoFieldEmail, @NonNull TextInputEditText infoFieldFirstName,
      @NonNull TextInputEditText infoFieldLastName, @NonNull TextView infoSectionTitle,
      @NonNull RecyclerView productsRecycler, @NonNull LinearLayout root,
      @NonNull ScrollView scrollView, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionDeleteMyAccount = actionDeleteMyAccount;
    this.actionLogout = actionLogout;
    this.actionToggleNewsletter = actionToggleNewsletter;
    this.content = content;
    this.emailPreferences = emailPreferences;
    this.infoFieldEmail = infoFieldEmail;
    this.infoFieldFirstName = infoFieldFirstName;
    this.infoFieldLastName = infoFieldLastName;
    this.infoSectionTitle = infoSectionTitle;
    this.productsRecycler = productsRecycler;
    this.root = root;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and without parent-derived
   * layout parameters.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while false keeps
    // the inflater from attaching. Attaching happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_back;
      // Lookups search beneath rootView and return null when no view there has the id. The order
      // below decides which id is reported when several are missing.
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_delete_my_account;
      Button actionDeleteMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteMyAccount == null) {
        break missingId;
      }

      id = R.id.action_logout;
      Button actionLogout = ViewBindings.findChildViewById(rootView, id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.action_toggle_newsletter;
      // The generic result is cast at this assignment, so a non-Switch view with this id throws
      // ClassCastException instead of reaching the missing-view message.
      Switch actionToggleNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleNewsletter == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_preferences;
      LinearLayout emailPreferences = ViewBindings.findChildViewById(rootView, id);
      if (emailPreferences == null) {
        break missingId;
      }

      id = R.id.info_field_email;
      EditText infoFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (infoFieldEmail == null) {
        break missingId;
      }

      id = R.id.info_field_first_name;
      TextInputEditText infoFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (infoFieldFirstName == null) {
        break missingId;
      }

      id = R.id.info_field_last_name;
      TextInputEditText infoFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (infoFieldLastName == null) {
        break missingId;
      }

      id = R.id.info_section_title;
      TextView infoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionTitle == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      // A missing list stops bind here, before the root is cast and before scroll_view and toolbar
      // are searched for.
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here and the last two lookups never run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once cast for the private rootView and once as the root field,
      // so both refer to one view.
      return new FragmentAccountInfoBinding((LinearLayout) rootView, actionBack,
          actionDeleteMyAccount, actionLogout, actionToggleNewsletter, content, emailPreferences,
          infoFieldEmail, infoFieldFirstName, infoFieldLastName, infoSectionTitle, productsRecycler,
          root, scrollView, toolbar);
    }
    // Only the first missing view is named. For example, if content and toolbar are both absent,
    // the break after content leaves id on content and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
