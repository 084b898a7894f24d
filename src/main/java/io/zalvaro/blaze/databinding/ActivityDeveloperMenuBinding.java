/*
 * Binds the developer menu layout, a ScrollView root holding a close button and four Switch
 * toggles, to typed fields. inflate creates the view tree unattached, optionally adds it to a
 * parent, and then calls bind. bind looks up the five children in a fixed order and constructs the
 * binding only when every lookup succeeds. The first missing child stops the search and is
 * reported by its resource name in a NullPointerException.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivityDeveloperMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final Switch actionToggleCrashReporting;

  @NonNull
  public final Switch idActionToggleAltReporting;

  @NonNull
  public final Switch idActionToggleFakeRating;

  @NonNull
  public final Switch idActionToggleVerboseLogging;

  private ActivityDeveloperMenuBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton actionClose, @NonNull Switch actionToggleCrashReporting,
      @NonNull Switch idActionToggleAltReporting, @NonNull Switch idActionToggleFakeRating,
      @NonNull Switch idActionToggleVerboseLogging) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionToggleCrashReporting = actionToggleCrashReporting;
    this.idActionToggleAltReporting = idActionToggleAltReporting;
    this.idActionToggleFakeRating = idActionToggleFakeRating;
    this.idActionToggleVerboseLogging = idActionToggleVerboseLogging;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_developer_menu, parent, false);
    // Attaching is done by hand after inflation so that bind always receives the layout root.
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Control
    // leaves the block only through break, because the success path returns.
    missingId: {
      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_toggle_crash_reporting;
      Switch actionToggleCrashReporting = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleCrashReporting == null) {
        break missingId;
      }

      id = R.id.id_action_toggle_alt_reporting;
      Switch idActionToggleAltReporting = ViewBindings.findChildViewById(rootView, id);
      if (idActionToggleAltReporting == null) {
        break missingId;
      }

      id = R.id.id_action_toggle_fake_rating;
      Switch idActionToggleFakeRating = ViewBindings.findChildViewById(rootView, id);
      if (idActionToggleFakeRating == null) {
        break missingId;
      }

      id = R.id.id_action_toggle_verbose_logging;
      Switch idActionToggleVerboseLogging = ViewBindings.findChildViewById(rootView, id);
      if (idActionToggleVerboseLogging == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView and throws ClassCastException
      // otherwise.
      return new ActivityDeveloperMenuBinding((ScrollView) rootView, actionClose,
          actionToggleCrashReporting, idActionToggleAltReporting, idActionToggleFakeRating,
          idActionToggleVerboseLogging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
