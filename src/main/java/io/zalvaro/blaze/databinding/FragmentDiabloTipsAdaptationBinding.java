/*
 * Binds the fragment_diablo_tips_adaptation layout, a LinearLayout root with nine required
 * children, to final fields. inflate builds the view tree detached and passes it to bind. bind
 * looks each child up by id in declaration order and constructs the binding only when all are
 * present; otherwise it throws with the missing view's resource name. getRoot returns the same
 * root view that bind received.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentDiabloTipsAdaptationBinding implements ViewBinding {
  /**
   * Cast from the view that bind receives and exposed by getRoot as a LinearLayout. Any other root
   * type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView picture;

  /**
   * findChildViewById casts to the declared type. So a view of another class at position_selector
   * fails with a ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final CardView positionSelector;

  @NonNull
  public final TextView selectRoom;

  @NonNull
  public final TextView selectWall;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentDiabloTipsAdaptationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull TextView description, @NonNull ImageView picture,
      @NonNull CardView positionSelector, @NonNull TextView selectRoom, @NonNull TextView selectWall,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.description = description;
    this.picture = picture;
    this.positionSelector = positionSelector;
    this.selectRoom = selectRoom;
    this.selectWall = selectWall;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiabloTipsAdaptationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, which leaves the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiabloTipsAdaptationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the new layout root rather than parent, which bind
    // relies on for its cast and lookups. Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_diablo_tips_adaptation, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiabloTipsAdaptationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the throw below, with id naming the lookup that
    // failed. For instance, a missing select_wall is reported even when title_box is also missing,
    // because select_wall is checked first.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.position_selector;
      CardView positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }

      id = R.id.select_room;
      TextView selectRoom = ViewBindings.findChildViewById(rootView, id);
      if (selectRoom == null) {
        break missingId;
      }

      id = R.id.select_wall;
      TextView selectWall = ViewBindings.findChildViewById(rootView, id);
      if (selectWall == null) {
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

      return new FragmentDiabloTipsAdaptationBinding((LinearLayout) rootView, actionBack,
          description, picture, positionSelector, selectRoom, selectWall, title, titleBox, toolbar);
    }
    // Resolved only on the failure path; the successful path never needs the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
