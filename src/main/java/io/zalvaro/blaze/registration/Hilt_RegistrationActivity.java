/*
 * Abstract base for RegistrationActivity that requests field injection once the activity's context
 * becomes available, through the component the activity itself exposes.
 */
package io.zalvaro.blaze.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_RegistrationActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_RegistrationActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs when the context arrives, which androidx
    // dispatches at the start of onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes repeated inject() calls inject only the first time.
    if (!injected) {
      injected = true;
      ((RegistrationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegistrationActivity(UnsafeCasts.<RegistrationActivity>unsafeCast(this));
    }
  }
}
