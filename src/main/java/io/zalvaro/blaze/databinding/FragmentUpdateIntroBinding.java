/*
 * Gives typed access to the fragment_update_intro layout, a LinearLayout root with one required
 * update button. inflate() inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind(), which returns an instance only if the button is found.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the fragment_update_intro layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentUpdateIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionUpdate;

  private FragmentUpdateIntroBinding(@NonNull LinearLayout rootView, @NonNull Button actionUpdate) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the layout root itself, which is what bind() wraps.
    View root = inflater.inflate(R.layout.fragment_update_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateIntroBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is action_update, so on a break id is R.id.action_update.
    missingId: {
      id = R.id.action_update;
      Button actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      return new FragmentUpdateIntroBinding((LinearLayout) rootView, actionUpdate);
    }
    // The numeric id becomes a name of the form package:id/action_update before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
