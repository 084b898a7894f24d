/*
 * Base class that runs Hilt injection for GeneralSettingsActivity when the activity's Context
 * becomes available. A flag makes injection happen at most once per instance.
 */
package io.zalvaro.blaze.settings.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_GeneralSettingsActivity extends VolumeActivity {
  /**
   * Stays false until the first inject call; it then blocks any later call, whether that call
   * comes from the listener or from elsewhere.
   */
  private boolean injected = false;

  Hilt_GeneralSettingsActivity() {
    // Registered in the constructor so the listener is in place before any context callback can
    // fire.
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
      // The flag is set before the component call, so a reentrant call returns at once. The
      // activity itself must hold a component that implements
      // GeneralSettingsActivity_GeneratedInjector.
      injected = true;
      ((GeneralSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGeneralSettingsActivity(UnsafeCasts.<GeneralSettingsActivity>unsafeCast(this));
    }
  }
}
