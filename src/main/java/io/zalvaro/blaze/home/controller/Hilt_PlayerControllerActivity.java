/*
 * Injects dependencies into the player controller activity once, when its context first becomes
 * available, by casting itself to a component holder and using that component's injector.
 */
package io.zalvaro.blaze.home.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.UpdatePopupActivity;

public abstract class Hilt_PlayerControllerActivity extends UpdatePopupActivity {
  /**
   * Guards inject so that repeated calls, from the listener or from a subclass, inject only once.
   */
  private boolean injected = false;

  Hilt_PlayerControllerActivity() {
    super();
    _initHiltInternal();
  }


  private void _initHiltInternal() {
    // Registered in the constructor so that injection runs when the activity dispatches context
    // availability during onCreate.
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
      // The flag is set before injecting, so a reentrant call does nothing.
      injected = true;
      ((PlayerControllerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_PlayerControllerActivity>unsafeCast(this)).generatedComponent()).injectPlayerControllerActivity(UnsafeCasts.<PlayerControllerActivity>unsafeCast(this));
    }
  }
}
