/*
 * Binds the fragment_system_settings_pairing_select layout to six typed fields under a
 * LinearLayout root, among them a ScrollView and the LinearLayout named content. Both inflate
 * overloads produce the view tree and call bind, which looks up each child id in sequence. bind
 * stops at the first miss and throws an exception naming it; otherwise it constructs the binding
 * from the root and the views it found.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSystemSettingsPairingSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionNext;

  /**
   * content and scrollView are looked up separately by id; bind does not check whether one sits
   * inside the other.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only out of bind.
   */
  private FragmentSystemSettingsPairingSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionNext, @NonNull LinearLayout content, @NonNull ScrollView scrollView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.content = content;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as passing null and false.
   */
  @NonNull
  public static FragmentSystemSettingsPairingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSettingsPairingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_settings_pairing_select, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSettingsPairingSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in field order, and whichever lookup first returns null decides the id in the
      // message; with both title and toolbar absent, only title is reported.
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout ties bind to layouts whose root is that type.
      return new FragmentSystemSettingsPairingSelectBinding((LinearLayout) rootView, actionNext,
          content, scrollView, subtitle, title, toolbar);
    }
    // For a missing scroll view this gives "io.zalvaro.blaze:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
