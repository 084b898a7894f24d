/*
 * Hooks field injection into the activity's startup. The constructor registers a context-available
 * listener, and when the context arrives inject treats this activity as a component holder and
 * asks its component, as an AmplifierConfigurationActivity_GeneratedInjector, to fill the
 * AmplifierConfigurationActivity's fields.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_AmplifierConfigurationActivity extends VolumeActivity {
  /**
   * Guards inject so the fields are filled at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_AmplifierConfigurationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context because the component is only reachable once the activity
    // has one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Setting the flag before injecting means a repeat call, from the listener or elsewhere, does
    // nothing.
    if (!injected) {
      injected = true;
      ((AmplifierConfigurationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAmplifierConfigurationActivity((AmplifierConfigurationActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
