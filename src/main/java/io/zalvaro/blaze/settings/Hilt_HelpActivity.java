/*
 * Base class that connects HelpActivity to Hilt. Its constructor registers a listener that runs
 * inject once a context is available, which happens during the base onCreate, so injected fields
 * are set by the time super.onCreate returns. The injected flag makes inject run only once,
 * however often it is called.
 */
package io.zalvaro.blaze.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

abstract class Hilt_HelpActivity extends VolumeActivity {
  private boolean injected = false;

  Hilt_HelpActivity() {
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
    // The flag is set before the component call, so a repeated call does nothing.
    if (!injected) {
      injected = true;
      ((HelpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpActivity(UnsafeCasts.<HelpActivity>unsafeCast(this));
    }
  }
}
