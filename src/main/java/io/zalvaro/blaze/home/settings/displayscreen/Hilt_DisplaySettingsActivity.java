/*
 * Base class for DisplaySettingsActivity that injects its dependencies as soon as a context is
 * available. The constructor registers a listener whose callback calls inject. inject hands the
 * activity to the component's DisplaySettingsActivity injector, and the injected flag allows this
 * only on the first call.
 */
package io.zalvaro.blaze.home.settings.displayscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_DisplaySettingsActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_DisplaySettingsActivity() {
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
    // The flag turns later calls into no-ops, so dependencies are set at most once per activity
    // instance.
    if (!injected) {
      injected = true;
      ((DisplaySettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDisplaySettingsActivity(UnsafeCasts.<DisplaySettingsActivity>unsafeCast(this));
    }
  }
}
