/*
 * Holds typed references into the fragment_migration_unsupported_version layout, whose root is a
 * ConstraintLayout that is also exposed as root. inflate creates the tree and passes it to bind.
 * bind resolves ten children by id one after another and returns a binding only if none is
 * missing; otherwise it throws a NullPointerException carrying the name of the first absent id.
 * The fields are final and set once in the private constructor.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class FragmentMigrationUnsupportedVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A view under the hint id of any other type makes bind throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView picture;

  /**
   * Same object as rootView, so getRoot() and root are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentMigrationUnsupportedVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action, @NonNull ImageButton actionBack, @NonNull CardView card,
      @NonNull ConstraintLayout content, @NonNull FloatingActionButton hint,
      @NonNull ImageView picture, @NonNull ConstraintLayout root, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.actionBack = actionBack;
    this.card = card;
    this.content = content;
    this.hint = hint;
    this.picture = picture;
    this.root = root;
    this.subtitle = subtitle;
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
  public static FragmentMigrationUnsupportedVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from a container are not applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationUnsupportedVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the manual addView below does it instead,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_migration_unsupported_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationUnsupportedVersionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, which is what lets the code after the block report which view
    // was missing; for example, it reports hint when action, actionBack, card and content were all
    // found.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The root is the view passed in, not one of its descendants, and
      // ViewBindings.findChildViewById never returns rootView itself, so it is cast directly and
      // needs no missing-id check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // rootView is handed over twice: once as the value getRoot returns and once as the public
      // root field.
      return new FragmentMigrationUnsupportedVersionBinding((ConstraintLayout) rootView, action,
          actionBack, card, content, hint, picture, root, subtitle, title, titleBox, toolbar);
    }
    // Produces a name like "io.zalvaro.blaze:id/hint" for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that no binding with a null field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
