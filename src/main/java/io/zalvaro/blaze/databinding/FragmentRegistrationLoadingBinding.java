/*
 * Binds the fragment_registration_loading layout, rooted in a LinearLayout, to its progress
 * indicator and text view. inflate produces the tree and calls bind, which finds both children by
 * id and throws a NullPointerException naming the first one missing.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentRegistrationLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView text;

  private FragmentRegistrationLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLoadingBinding bind(@NonNull View rootView) {
    int id;
    // progress is checked before text, so if both are absent the error names progress.
    missingId: {
      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentRegistrationLoadingBinding((LinearLayout) rootView, progress, text);
    }
    // id still holds the failed lookup when control arrives here after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
