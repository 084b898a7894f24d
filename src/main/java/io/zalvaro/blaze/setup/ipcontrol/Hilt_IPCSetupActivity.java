/*
 * Base activity that runs dependency injection once a context exists. The constructor registers a
 * listener, and when a context becomes available it calls inject. That asks the Hilt component
 * held by this activity to fill this instance's fields as an IPCSetupActivity.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_IPCSetupActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_IPCSetupActivity() {
    super();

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
    // The flag is set before injecting, so later calls do nothing.
    if (!injected) {
      injected = true;
      ((IPCSetupActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIPCSetupActivity(UnsafeCasts.<IPCSetupActivity>unsafeCast(this));
    }
  }
}
