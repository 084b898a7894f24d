/*
 * Base class for SetupActivity, placed between it and VolumeActivity. It fills SetupActivity's
 * fields once, when the activity's context becomes available, through a listener registered in the
 * constructor.
 */
package io.zalvaro.blaze.setup.dos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_SetupActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_SetupActivity() {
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
    // Guards against a second injection, whether inject is reached through the listener or called
    // directly elsewhere in the class hierarchy.
    if (!injected) {
      injected = true;
      ((SetupActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SetupActivity>unsafeCast(this)).generatedComponent()).injectSetupActivity(UnsafeCasts.<SetupActivity>unsafeCast(this));
    }
  }
}
