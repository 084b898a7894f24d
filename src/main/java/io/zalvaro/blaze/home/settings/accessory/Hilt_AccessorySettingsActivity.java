/*
 * Injects AccessorySettingsActivity's dependencies once, when the activity's context first becomes
 * available. The constructor registers a listener that calls inject(). inject() asks the component
 * held by this activity for its injector and passes the activity in.
 */
package io.zalvaro.blaze.home.settings.accessory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_AccessorySettingsActivity extends ConnectedActivity {
  /**
   * Set before the injector call, so any repeat call to inject() after the first does nothing.
   */
  private boolean injected = false;

  Hilt_AccessorySettingsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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
      ((AccessorySettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
      .generatedComponent()).injectAccessorySettingsActivity(
      (AccessorySettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
