/*
 * Injects a CartridgeBalanceActivity's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject(), which gets the component from this
 * activity and hands the activity to CartridgeBalanceActivity_GeneratedInjector.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_CartridgeBalanceActivity extends ConnectedActivity {
  /**
   * The flag is set before injecting, so if injection throws, later calls will not retry it.
   */
  private boolean injected = false;

  Hilt_CartridgeBalanceActivity() {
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
    // Further calls are no-ops, so fields are injected at most once.
    if (!injected) {
      injected = true;
      ((CartridgeBalanceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCartridgeBalanceActivity((CartridgeBalanceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
