/*
 * Public base class that connects PreferredLocationActivity to Hilt. A context-available listener
 * registered in the constructor calls inject during the base onCreate, and the injected flag keeps
 * later calls from injecting again.
 */
package io.zalvaro.blaze.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_PreferredLocationActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_PreferredLocationActivity() {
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
    // The component reached through the holder performs the field injection, and the cast means
    // only PreferredLocationActivity may extend this base.
    if (!injected) {
      injected = true;
      ((PreferredLocationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreferredLocationActivity(UnsafeCasts.<PreferredLocationActivity>unsafeCast(this));
    }
  }
}
