/*
 * Binds the dialog_grouping_popup layout, whose LinearLayout root contains three views from the
 * grouping.view package and an inner LinearLayout. inflate creates the tree and passes it to bind,
 * which finds general_volume, group_leader_ejector, grouping_popup_content and header in that
 * order. The binding is constructed only if all four exist, and it is immutable, so each freshly
 * inflated tree needs a new binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.grouping.view.GeneralVolumeView;
import io.zalvaro.blaze.grouping.view.GroupingSystemView;
import io.zalvaro.blaze.grouping.view.NowPlayingHeaderView;

public final class DialogGroupingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared class must match what the layout places under general_volume; a different class
   * makes bind fail with ClassCastException when this lookup is assigned.
   */
  @NonNull
  public final GeneralVolumeView generalVolume;

  @NonNull
  public final GroupingSystemView groupLeaderEjector;

  @NonNull
  public final LinearLayout groupingPopupContent;

  @NonNull
  public final NowPlayingHeaderView header;

  private DialogGroupingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralVolumeView generalVolume,
      @NonNull GroupingSystemView groupLeaderEjector, @NonNull LinearLayout groupingPopupContent,
      @NonNull NowPlayingHeaderView header) {
    this.rootView = rootView;
    this.generalVolume = generalVolume;
    this.groupLeaderEjector = groupLeaderEjector;
    this.groupingPopupContent = groupingPopupContent;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached; callers that need container layout parameters use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grouping_popup, parent, false);
    // attachToParent true is only valid with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupingPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.general_volume;
      GeneralVolumeView generalVolume = ViewBindings.findChildViewById(rootView, id);
      if (generalVolume == null) {
        break missingId;
      }

      id = R.id.group_leader_ejector;
      GroupingSystemView groupLeaderEjector = ViewBindings.findChildViewById(rootView, id);
      if (groupLeaderEjector == null) {
        break missingId;
      }

      id = R.id.grouping_popup_content;
      LinearLayout groupingPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupingPopupContent == null) {
        break missingId;
      }

      id = R.id.header;
      NowPlayingHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new DialogGroupingPopupBinding((LinearLayout) rootView, generalVolume,
          groupLeaderEjector, groupingPopupContent, header);
    }
    // getResourceName converts the numeric id into its package:type/entry name, e.g. one ending in
    // id/header when the header view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
