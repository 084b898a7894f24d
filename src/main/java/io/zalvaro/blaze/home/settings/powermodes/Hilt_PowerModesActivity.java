/*
 * Base class for PowerModesActivity that performs Hilt field injection. Its constructor registers
 * a context-available listener, and when a context arrives the listener calls inject, which asks
 * the activity's component for its injector and injects this instance once.
 */
package io.zalvaro.blaze.home.settings.powermodes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_PowerModesActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_PowerModesActivity() {
    // Registering in the constructor means injection runs before any lifecycle code that depends
    // on a context.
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
    // The flag makes repeated calls, from the listener or from subclasses, do nothing after the
    // first injection.
    if (!injected) {
      injected = true;
      ((PowerModesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectPowerModesActivity(UnsafeCasts.<PowerModesActivity>unsafeCast(this));
    }
  }
}
