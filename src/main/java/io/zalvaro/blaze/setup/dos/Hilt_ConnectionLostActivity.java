/*
 * Base class for ConnectionLostActivity that injects its fields once. The constructor registers a
 * listener, and when the activity's context becomes available the listener calls inject. inject
 * asks the component for a ConnectionLostActivity_GeneratedInjector and injects this object.
 */
package io.zalvaro.blaze.setup.dos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectionLostActivity extends BaseInstructionActivity {
  private boolean injected = false;

  Hilt_ConnectionLostActivity() {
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
    // The flag makes repeat calls do nothing, whether they come from the listener or from
    // elsewhere.
    if (!injected) {
      injected = true;
      ((ConnectionLostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ConnectionLostActivity>unsafeCast(this)).generatedComponent()).injectConnectionLostActivity(UnsafeCasts.<ConnectionLostActivity>unsafeCast(this));
    }
  }
}
