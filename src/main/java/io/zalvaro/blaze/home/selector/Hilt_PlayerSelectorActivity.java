/*
 * Injects PlayerSelectorActivity's dependencies once, when the activity's context first becomes
 * available. The constructor registers a listener, and that listener calls inject(). inject()
 * casts the activity to a component holder, gets its component, and passes the activity to that
 * component's injector method.
 */
package io.zalvaro.blaze.home.selector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.UpdatePopupActivity;

public abstract class Hilt_PlayerSelectorActivity extends UpdatePopupActivity {
  /**
   * Set before the injector call, so a repeat call to inject(), whether from the listener or
   * elsewhere, does nothing.
   */
  private boolean injected = false;

  Hilt_PlayerSelectorActivity() {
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
      ((PlayerSelectorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
      .generatedComponent()).injectPlayerSelectorActivity(
      (PlayerSelectorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
