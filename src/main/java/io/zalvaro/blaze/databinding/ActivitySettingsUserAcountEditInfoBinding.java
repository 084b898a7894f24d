/*
 * Binds the account info editing layout to typed references. These cover its toolbar buttons, the
 * email field, the first- and last-name inputs with their TextInputLayout wrappers, a progress
 * bar, the scroll view and the account info container. inflate builds the tree from the layout
 * resource and passes it to bind, which checks each required child by id in a fixed order. The
 * root is exposed twice, through getRoot and as the root field. Only a complete tree yields a
 * binding; a missing child ends in a NullPointerException that names it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class ActivitySettingsUserAcountEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountInfo;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionNext;

  /**
   * Typed as a plain EditText, unlike the two name fields, and this binding gives it no
   * TextInputLayout field of its own.
   */
  @NonNull
  public final EditText infoFieldEmail;

  @NonNull
  public final TextInputEditText infoFieldFirstName;

  @NonNull
  public final TextInputLayout infoFieldFirstNameLayout;

  @NonNull
  public final TextInputEditText infoFieldLastName;

  @NonNull
  public final TextInputLayout infoFieldLastNameLayout;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * Holds the same object as rootView. bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout toolbar;

  private ActivitySettingsUserAcountEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountInfo, @NonNull ImageButton actionBack,
      @NonNull ImageButton actionNext, @NonNull EditText infoFieldEmail,
      @NonNull TextInputEditText infoFieldFirstName,
      @NonNull TextInputLayout infoFieldFirstNameLayout,
      @NonNull TextInputEditText infoFieldLastName,
      @NonNull TextInputLayout infoFieldLastNameLayout, @NonNull CircularProgressBar progress,
      @NonNull LinearLayout root, @NonNull ScrollView scrollView, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.infoFieldEmail = infoFieldEmail;
    this.infoFieldFirstName = infoFieldFirstName;
    this.infoFieldFirstNameLayout = infoFieldFirstNameLayout;
    this.infoFieldLastName = infoFieldLastName;
    this.infoFieldLastNameLayout = infoFieldLastNameLayout;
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

  @NonNull
  public static ActivitySettingsUserAcountEditInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUserAcountEditInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take its layout params
    // from parent. Attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_user_acount_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUserAcountEditInfoBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id set to its resource
    // id. So a layout missing both progress and toolbar reports progress only.
    missingId: {
      id = R.id.account_info;
      LinearLayout accountInfo = rootView.findViewById(id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageButton actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageButton actionNext = rootView.findViewById(id);
      if (actionNext == null) {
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

      id = R.id.info_field_first_name_layout;
      TextInputLayout infoFieldFirstNameLayout = rootView.findViewById(id);
      if (infoFieldFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.info_field_last_name;
      TextInputEditText infoFieldLastName = rootView.findViewById(id);
      if (infoFieldLastName == null) {
        break missingId;
      }

      id = R.id.info_field_last_name_layout;
      TextInputLayout infoFieldLastNameLayout = rootView.findViewById(id);
      if (infoFieldLastNameLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // No lookup is needed for root, since it is the view passed in. id is left unchanged, and
      // this step can never break out of the block.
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

      // The root is cast to LinearLayout both here and for root above. A different top element
      // would already have thrown ClassCastException at that earlier cast.
      return new ActivitySettingsUserAcountEditInfoBinding((LinearLayout) rootView, accountInfo,
          actionBack, actionNext, infoFieldEmail, infoFieldFirstName, infoFieldFirstNameLayout,
          infoFieldLastName, infoFieldLastNameLayout, progress, root, scrollView, toolbar);
    }
    // Runs only after a break. getResourceName converts the failing id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
