/*
 * Injects a NetworkStatusActivity's dependencies once the activity gets its Context. It casts
 * itself to a GeneratedComponentManagerHolder and calls the component as a
 * NetworkStatusActivity_GeneratedInjector.
 */
package io.zalvaro.blaze.home.settings.networkstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_NetworkStatusActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_NetworkStatusActivity() {
    super();
    // The constructor queues injection, so fields are set when the Context arrives, before
    // onCreate.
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
    // The flag is set first, so repeated calls, from the listener or from VolumeActivity, inject
    // only once.
    if (!injected) {
      injected = true;
      ((NetworkStatusActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNetworkStatusActivity((NetworkStatusActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
