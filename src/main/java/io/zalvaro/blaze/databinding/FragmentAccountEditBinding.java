/*
 * Builds one object holding typed references to the account-edit screen's views, found by id
 * beneath the inflated root. The inflate methods inflate the layout and hand the root to bind;
 * bind can also be given an already inflated view. Lookups run in a fixed order and stop at the
 * first missing view, which is reported by resource name in a NullPointerException. A returned
 * instance therefore has every field non-null. The root doubles as the field root, so getRoot()
 * and root are the same object.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentAccountEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountInfo;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionNext;

  /**
   * The email field is a plain EditText while both name fields are TextInputEditText. The lookups
   * in bind must keep these exact types, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final EditText infoFieldEmail;

  @NonNull
  public final TextInputEditText infoFieldFirstName;

  @NonNull
  public final TextInputEditText infoFieldLastName;

  /**
   * The progress indicator's type comes from an outside library, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final CircularProgressBar progress;

  /**
   * This holds the same object as rootView, taken from the root itself in bind rather than found
   * by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentAccountEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountInfo, @NonNull ImageButton actionBack,
      @NonNull ImageButton actionNext, @NonNull EditText infoFieldEmail,
      @NonNull TextInputEditText infoFieldFirstName, @NonNull TextInputEditText infoFieldLastName,
      @NonNull CircularProgressBar progress, @NonNull LinearLayout root,
      @NonNull ScrollView scrollView, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.infoFieldEmail = infoFieldEmail;
    this.infoFieldFirstName = infoFieldFirstName;
    this.infoFieldLastName = infoFieldLastName;
    this.progress = progress;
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
   * Inflates with a null parent and no attaching. The root's layout attributes are then not turned
   * into layout parameters.
   */
  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. The view is added by hand instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.account_info;
      LinearLayout accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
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

      id = R.id.progress;
      // A view with this id but a type other than CircularProgressBar makes this assignment throw
      // ClassCastException instead of breaking to the missing-view message.
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before scroll_view and toolbar are searched for. Moving this line
      // changes which error a broken layout reports.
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

      // rootView appears twice here, cast once for the private root and once as the root field.
      // Both references end up the same.
      return new FragmentAccountEditBinding((LinearLayout) rootView, accountInfo, actionBack,
          actionNext, infoFieldEmail, infoFieldFirstName, infoFieldLastName, progress, root,
          scrollView, toolbar);
    }
    // id still holds the first lookup that returned null. For example, with both progress and
    // toolbar missing, only the progress id is named, because the break stops further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
