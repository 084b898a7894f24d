/*
 * Binds the fragment_twix_tips_central_ball layout: a LinearLayout root with a toolbar and back
 * button, an ImageView, a CardView and five TextViews. inflate builds the tree and delegates to
 * bind, which searches for the nine children in a fixed order. The private constructor runs only
 * once all nine are found, so every public field is non-null for the life of the binding.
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

public final class FragmentTwixTipsCentralBallBinding implements ViewBinding {
  /**
   * This is the inflated root, typed as LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageView centralBall;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView positionSelector;

  @NonNull
  public final TextView selectShelf;

  @NonNull
  public final TextView selectWall;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView videoTutorial;

  /**
   * The constructor is private, so the only way to an instance is through bind after all nine
   * lookups succeed.
   */
  private FragmentTwixTipsCentralBallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageView centralBall,
      @NonNull TextView description, @NonNull CardView positionSelector,
      @NonNull TextView selectShelf, @NonNull TextView selectWall, @NonNull TextView title,
      @NonNull FrameLayout toolbar, @NonNull TextView videoTutorial) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.centralBall = centralBall;
    this.description = description;
    this.positionSelector = positionSelector;
    this.selectShelf = selectShelf;
    this.selectWall = selectWall;
    this.title = title;
    this.toolbar = toolbar;
    this.videoTutorial = videoTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwixTipsCentralBallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root. They come from
    // wherever the root is later attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwixTipsCentralBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does it, so attachToParent set to true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_twix_tips_central_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwixTipsCentralBallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so when a lookup returns null, id still names the view
      // being searched.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.central_ball;
      ImageView centralBall = ViewBindings.findChildViewById(rootView, id);
      if (centralBall == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Only the CardView itself is searched here. The select_shelf and select_wall TextViews are
      // looked up separately by id from the same root.
      id = R.id.position_selector;
      CardView positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }

      id = R.id.select_shelf;
      TextView selectShelf = ViewBindings.findChildViewById(rootView, id);
      if (selectShelf == null) {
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_tutorial;
      TextView videoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorial == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentTwixTipsCentralBallBinding((LinearLayout) rootView, actionBack,
          centralBall, description, positionSelector, selectShelf, selectWall, title, toolbar,
          videoTutorial);
    }
    // Only the first missing view in lookup order is named. If description and video_tutorial are
    // both absent, the message reports description, and video_tutorial is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
