/*
 * Binds the views of the fragment_setup_system_naming layout to typed, non-null fields, with a
 * ConstraintLayout as the root. inflate builds the layout and calls bind. bind finds each required
 * id below the root and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. The root is stored twice, as rootView behind
 * getRoot and as the public constraintLayout field. The field types include a Material
 * TextInputEditText and a FlexboxLayout, so views with those ids must be of those classes.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;

import io.zalvaro.blaze.R;

public final class FragmentSetupSystemNamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionClearField;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final TextView characterLimitError;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it matches rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout fieldBox;

  @NonNull
  public final TextInputEditText fieldRoomName;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FlexboxLayout suggestions;

  @NonNull
  public final ConstraintLayout suggestionsBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Called only from bind, once every view has been found, so no field is ever null.
   */
  private FragmentSetupSystemNamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionClearField,
      @NonNull Button actionNext, @NonNull TextView characterLimitError,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout fieldBox,
      @NonNull TextInputEditText fieldRoomName, @NonNull TextView subtitle,
      @NonNull FlexboxLayout suggestions, @NonNull ConstraintLayout suggestionsBox,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionClearField = actionClearField;
    this.actionNext = actionNext;
    this.characterLimitError = characterLimitError;
    this.constraintLayout = constraintLayout;
    this.fieldBox = fieldBox;
    this.fieldRoomName = fieldRoomName;
    this.subtitle = subtitle;
    this.suggestions = suggestions;
    this.suggestionsBox = suggestionsBox;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupSystemNamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root gets no LayoutParams, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupSystemNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root. parent serves only to create
    // LayoutParams, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_setup_system_naming, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupSystemNamingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names. id is set before each one, so the failure
      // path reports the first missing view.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_clear_field;
      ImageButton actionClearField = ViewBindings.findChildViewById(rootView, id);
      if (actionClearField == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.character_limit_error;
      TextView characterLimitError = ViewBindings.findChildViewById(rootView, id);
      if (characterLimitError == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is cast instead. A root of
      // another class throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.field_box;
      LinearLayout fieldBox = ViewBindings.findChildViewById(rootView, id);
      if (fieldBox == null) {
        break missingId;
      }

      id = R.id.field_room_name;
      // The lookup result is cast to TextInputEditText. A plain EditText under this id fails with
      // ClassCastException, not with the missing-view error.
      TextInputEditText fieldRoomName = ViewBindings.findChildViewById(rootView, id);
      if (fieldRoomName == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.suggestions;
      // Same typing rule: the view with this id must be a FlexboxLayout.
      FlexboxLayout suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.suggestions_box;
      ConstraintLayout suggestionsBox = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded. The second cast of rootView yields
      // the same object as constraintLayout.
      return new FragmentSetupSystemNamingBinding((ConstraintLayout) rootView, actionBack,
          actionClearField, actionNext, characterLimitError, constraintLayout, fieldBox,
          fieldRoomName, subtitle, suggestions, suggestionsBox, title, titleBox, toolbar);
    }
    // Looks up the name of the failed id. A missing toolbar, for example, yields a message ending
    // in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
