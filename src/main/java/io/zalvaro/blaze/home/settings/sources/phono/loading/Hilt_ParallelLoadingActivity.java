/*
 * Injects the concrete ParallelLoadingActivity once its context becomes available. The constructor
 * registers a listener that calls inject, which fetches the component from this object and hands
 * the activity to its injector.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_ParallelLoadingActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_ParallelLoadingActivity() {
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
    // The flag turns every later call into a no-op, so the fields are injected only once.
    if (!injected) {
      injected = true;
      ((ParallelLoadingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectParallelLoadingActivity(UnsafeCasts.<ParallelLoadingActivity>unsafeCast(this));
    }
  }
}
