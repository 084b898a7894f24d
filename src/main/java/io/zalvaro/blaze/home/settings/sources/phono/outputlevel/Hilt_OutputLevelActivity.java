/*
 * Injects the concrete OutputLevelActivity once its context becomes available. The constructor
 * registers a listener that calls inject, which fetches the component from this object and hands
 * the activity to its injector.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_OutputLevelActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_OutputLevelActivity() {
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
      ((OutputLevelActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOutputLevelActivity(UnsafeCasts.<OutputLevelActivity>unsafeCast(this));
    }
  }
}
