/*
 * Base class that injects EqualizerActivity's dependencies through Hilt. The constructor registers
 * a listener, so injection runs once a context is available, before the subclass uses its fields.
 */
package io.zalvaro.blaze.home.settings.equalizer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_EqualizerActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_EqualizerActivity() {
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
    // The flag makes a second call do nothing, whether it comes from the listener or from a
    // subclass calling inject directly.
    if (!injected) {
      injected = true;
      // The activity itself holds the component; it is cast to the injector interface to reach
      // injectEqualizerActivity.
      EqualizerActivity_GeneratedInjector injector = ((EqualizerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_EqualizerActivity>unsafeCast(this)).generatedComponent());
      EqualizerActivity equalizerActivity = UnsafeCasts.<EqualizerActivity>unsafeCast(this);
      injector.injectEqualizerActivity(equalizerActivity);
    }
  }
}
