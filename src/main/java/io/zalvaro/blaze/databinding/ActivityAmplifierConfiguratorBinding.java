/*
 * Holds typed references to the close button, progress indicator and web view of the amplifier
 * configurator layout, whose root is a LinearLayout. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child and builds the binding only when all three are
 * present; otherwise it throws NullPointerException naming the first missing ID.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.zalvaro.blaze.R;

public final class ActivityAmplifierConfiguratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final WebView webview;

  private ActivityAmplifierConfiguratorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionClose, @NonNull LinearProgressIndicator progress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmplifierConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmplifierConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when attaching, so the returned view is the
    // layout root rather than the parent, while a non-null parent still supplies layout
    // parameters. The root is added to the parent afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_amplifier_configurator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmplifierConfiguratorBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityAmplifierConfiguratorBinding((LinearLayout) rootView, actionClose,
          progress, webview);
    }
    // Example: if action_close and progress are found but webview is not, id is R.id.webview and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
