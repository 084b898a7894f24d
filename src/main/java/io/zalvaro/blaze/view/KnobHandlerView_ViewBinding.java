/*
 * Binds three child views of a KnobHandlerView into its fields by id and clears them on unbind.
 * Construction looks up the handle, indicator and inner circle under a source view;
 * findRequiredView fails if an id is absent. unbind may run once; a second call throws.
 */
package io.zalvaro.blaze.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class KnobHandlerView_ViewBinding implements Unbinder {
  private KnobHandlerView target;

  @UiThread
  public KnobHandlerView_ViewBinding(KnobHandlerView target) {
    // With no source given, the target view itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public KnobHandlerView_ViewBinding(KnobHandlerView target, View source) {
    this.target = target;

    target.mHandle = Utils.findRequiredView(source, R.id.handle, "field 'mHandle'");
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mInnerCircle = Utils.findRequiredView(source, R.id.inner_circle, "field 'mInnerCircle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KnobHandlerView target = this.target;
    // target is nulled on the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHandle = null;
    target.mIndicator = null;
    target.mInnerCircle = null;
  }
}
