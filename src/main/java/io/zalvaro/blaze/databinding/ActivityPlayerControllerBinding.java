/*
 * Holds the activity_player_controller layout's three fragment containers, for the player, the
 * player info and the sources, plus the FrameLayout root. inflate builds the tree and calls bind.
 * bind finds each container by ID and fails with a NullPointerException naming the first one
 * absent. The root is exposed twice, through getRoot() and through the public root field, and both
 * refer to the same object.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivityPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView playerContainer;

  @NonNull
  public final FragmentContainerView playerInfoContainer;

  /**
   * This is the same object as rootView, because bind sets it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FragmentContainerView sourceContainer;

  private ActivityPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView playerContainer,
      @NonNull FragmentContainerView playerInfoContainer, @NonNull FrameLayout root,
      @NonNull FragmentContainerView sourceContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerInfoContainer = playerInfoContainer;
    this.root = root;
    this.sourceContainer = sourceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.player_container;
      FragmentContainerView playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_info_container;
      FragmentContainerView playerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoContainer == null) {
        break missingId;
      }

      // The root is taken from rootView by cast, not found with findChildViewById, so this step
      // never breaks out of the block. A root that is not a FrameLayout throws ClassCastException
      // here, before source_container is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.source_container;
      FragmentContainerView sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      return new ActivityPlayerControllerBinding((FrameLayout) rootView, playerContainer,
          playerInfoContainer, root, sourceContainer);
    }
    // Example: with player_container and player_info_container found but source_container absent,
    // id is R.id.source_container, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
