/*
 * Base class for WifiInstructionsActivity that injects its fields once. A listener added in the
 * constructor calls inject when the activity's context becomes available.
 */
package io.zalvaro.blaze.setup.dos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WifiInstructionsActivity extends BaseInstructionActivity {
  private boolean injected = false;

  Hilt_WifiInstructionsActivity() {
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
      // The component is read from this object cast to GeneratedComponentManagerHolder, so the
      // class hierarchy must implement that interface. Otherwise the cast throws
      // ClassCastException.
      injected = true;
      ((WifiInstructionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_WifiInstructionsActivity>unsafeCast(this)).generatedComponent()).injectWifiInstructionsActivity(UnsafeCasts.<WifiInstructionsActivity>unsafeCast(this));
    }
  }
}
