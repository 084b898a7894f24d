/*
 * Abstract activity base that injects ConnectedActivity's fields once a context is available. The
 * constructor registers a listener that calls inject, and the injected flag makes any later call
 * do nothing. The cast chain requires the runtime object to be a GeneratedComponentManagerHolder
 * whose component implements ConnectedActivity_GeneratedInjector, otherwise a ClassCastException
 * is thrown.
 */
package io.zalvaro.blaze.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectedActivity extends UpdatePopupActivity {
  private boolean injected = false;

  Hilt_ConnectedActivity() {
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
    if (!injected) {
      injected = true;
      ((ConnectedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectConnectedActivity(UnsafeCasts.<ConnectedActivity>unsafeCast(this));
    }
  }
}
