/*
 * Base activity that injects BalanceActivity's dependencies once a context is available. The
 * constructor registers a listener, and the listener calls inject. inject asks this activity's
 * component for the BalanceActivity injector and passes the activity in.
 */
package io.zalvaro.blaze.home.settings.balance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_BalanceActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_BalanceActivity() {
    // Runs in the constructor so the listener exists before any context arrives.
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
    // Guards against repeated injection from the listener or from a subclass call.
    if (!injected) {
      // Set before injecting, so an exception during injection still prevents a retry.
      injected = true;
      ((BalanceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBalanceActivity(UnsafeCasts.<BalanceActivity>unsafeCast(this));
    }
  }
}
