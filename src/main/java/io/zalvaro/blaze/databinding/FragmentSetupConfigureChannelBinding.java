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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentSetupConfigureChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final FloatingActionButton actionSelectLeftChannel;

  @NonNull
  public final FloatingActionButton actionSelectRightChannel;

  @NonNull
  public final TextView leftChannel;

  @NonNull
  public final LinearLayout leftChannelBox;

  @NonNull
  public final TextView rightChannel;

  @NonNull
  public final LinearLayout rightChannelBox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Takes the views in the same order that bind resolves them; the arguments are positional, so
   * swapping two of the same type, such as leftChannel and rightChannel, would still compile but
   * would store each view under the other's name.
   */
  private FragmentSetupConfigureChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext,
      @NonNull FloatingActionButton actionSelectLeftChannel,
      @NonNull FloatingActionButton actionSelectRightChannel, @NonNull TextView leftChannel,
      @NonNull LinearLayout leftChannelBox, @NonNull TextView rightChannel,
      @NonNull LinearLayout rightChannelBox, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.actionSelectLeftChannel = actionSelectLeftChannel;
    this.actionSelectRightChannel = actionSelectRightChannel;
    this.leftChannel = leftChannel;
    this.leftChannelBox = leftChannelBox;
    this.rightChannel = rightChannel;
    this.rightChannelBox = rightChannelBox;
    this.subtitle = subtitle;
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
  public static FragmentSetupConfigureChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupConfigureChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params; attaching is done only by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_configure_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupConfigureChannelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in this order and stop at the first failure; if left_channel_box is absent, id
    // holds R.id.left_channel_box when the break runs, so the exception names that resource, and
    // the right, subtitle, title, title_box and toolbar lookups never happen.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_select_left_channel;
      FloatingActionButton actionSelectLeftChannel = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectLeftChannel == null) {
        break missingId;
      }

      id = R.id.action_select_right_channel;
      FloatingActionButton actionSelectRightChannel = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectRightChannel == null) {
        break missingId;
      }

      id = R.id.left_channel;
      TextView leftChannel = ViewBindings.findChildViewById(rootView, id);
      if (leftChannel == null) {
        break missingId;
      }

      id = R.id.left_channel_box;
      LinearLayout leftChannelBox = ViewBindings.findChildViewById(rootView, id);
      if (leftChannelBox == null) {
        break missingId;
      }

      id = R.id.right_channel;
      TextView rightChannel = ViewBindings.findChildViewById(rootView, id);
      if (rightChannel == null) {
        break missingId;
      }

      id = R.id.right_channel_box;
      LinearLayout rightChannelBox = ViewBindings.findChildViewById(rootView, id);
      if (rightChannelBox == null) {
        break missingId;
      }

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

      // Reached only when all twelve lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the tree's top view is of another type.
      return new FragmentSetupConfigureChannelBinding((LinearLayout) rootView, actionBack,
          actionNext, actionSelectLeftChannel, actionSelectRightChannel, leftChannel,
          leftChannelBox, rightChannel, rightChannelBox, subtitle, title, titleBox, toolbar);
    }
    // Reached only through a break, with id holding the last id tried; getResourceName makes the
    // message show a resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
