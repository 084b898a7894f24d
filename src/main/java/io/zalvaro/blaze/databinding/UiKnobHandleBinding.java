/*
 * Binds the knob handle layout, a ConstraintLayout root whose handle, indicator and inner circle
 * children are held as plain View references. inflate builds the tree from the layout resource,
 * and bind finds those three children by id. The root is stored twice, as rootView and as
 * relativeLayout. A missing child stops bind with an exception naming it, so a binding exists only
 * when all three were found.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * A view binding for {@link io.zalvaro.blaze.R.layout#ui_knob_handle} from layout file {@code
 * res/layout/ui_knob_handle.xml}
 */
public final class UiKnobHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View handle;

  @NonNull
  public final View indicator;

  @NonNull
  public final View innerCircle;

  /**
   * Not a separate child: bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private UiKnobHandleBinding(@NonNull ConstraintLayout rootView, @NonNull View handle,
      @NonNull View indicator, @NonNull View innerCircle,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.handle = handle;
    this.indicator = indicator;
    this.innerCircle = innerCircle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiKnobHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiKnobHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the ConstraintLayout itself; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(io.zalvaro.blaze.R.layout.ui_knob_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiKnobHandleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go handle, indicator, inner_circle; the first missing one is reported. For example,
    // if handle exists but indicator does not, id stays R.id.indicator.
    missingId: {
      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      View innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      // Assigned from the root rather than found by id; a root that is not a ConstraintLayout
      // throws ClassCastException here, after all three children were found.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new UiKnobHandleBinding((ConstraintLayout) rootView, handle, indicator, innerCircle,
          relativeLayout);
    }
    // Maps the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
