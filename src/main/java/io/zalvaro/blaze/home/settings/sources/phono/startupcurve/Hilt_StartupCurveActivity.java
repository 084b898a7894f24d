/*
 * Injects the startup curve activity's dependencies. The constructor registers a listener that
 * calls inject() once a context is available. inject() casts the activity to the component holder,
 * gets its component and hands the activity to that component's injector method.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_StartupCurveActivity extends ConnectedActivity {
  /**
   * Set to true before the injector runs, so any later inject() call does nothing and members are
   * injected at most once.
   */
  private boolean injected = false;

  Hilt_StartupCurveActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StartupCurveActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectStartupCurveActivity((StartupCurveActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
