/*
 * Binds the fragment_source_selection layout, a FrameLayout root holding a RecyclerView and a
 * warning TextView, to typed fields. Both inflation and direct binding end in bind, which checks
 * the list first and then the warning. If either is absent, bind throws naming the first missing
 * id; otherwise it returns an instance whose fields are never null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSourceSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sourcesList;

  @NonNull
  public final TextView sourcesWarning;

  private FragmentSourceSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sourcesList, @NonNull TextView sourcesWarning) {
    this.rootView = rootView;
    this.sourcesList = sourcesList;
    this.sourcesWarning = sourcesWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent set the root's layout params;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_source_selection, parent, false);
    // The parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.sources_list;
      RecyclerView sourcesList = ViewBindings.findChildViewById(rootView, id);
      if (sourcesList == null) {
        break missingId;
      }

      id = R.id.sources_warning;
      TextView sourcesWarning = ViewBindings.findChildViewById(rootView, id);
      if (sourcesWarning == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a tree whose root is that type.
      return new FragmentSourceSelectionBinding((FrameLayout) rootView, sourcesList,
          sourcesWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
