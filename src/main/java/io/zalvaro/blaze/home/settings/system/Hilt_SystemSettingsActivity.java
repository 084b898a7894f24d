/*
 * Injects the system settings activity's dependencies. The constructor registers a listener that
 * calls inject() once a context is available. inject() casts the activity to the component holder,
 * gets its component and passes the activity to that component's injector method.
 */
package io.zalvaro.blaze.home.settings.system;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_SystemSettingsActivity extends ConnectedActivity {
  /**
   * Set before the injector runs, so later inject() calls do nothing and injection happens at most
   * once.
   */
  private boolean injected = false;

  Hilt_SystemSettingsActivity() {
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
      ((SystemSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSystemSettingsActivity((SystemSettingsActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
