/*
 * Base class for SystemSplitActivity that injects it through Hilt once a context is available. The
 * constructor registers a listener, and the listener calls inject. inject casts the activity to a
 * component holder and asks it for SystemSplitActivity_GeneratedInjector, which fills the
 * activity's fields. A flag stops this from happening twice on the same object.
 */
package io.zalvaro.blaze.home.settings.systemsplit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_SystemSplitActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_SystemSplitActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context callback because the component is reached through the
    // activity itself, which is not ready during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SystemSplitActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes repeated calls no-ops, so fields are injected at most once per activity
    // object.
    if (!injected) {
      injected = true;
      ((SystemSplitActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSystemSplitActivity(UnsafeCasts.<SystemSplitActivity>unsafeCast(this));
    }
  }
}
