/*
 * Base class that injects SourceLatencyActivity's members once a Context is available. The
 * constructor registers a listener that calls inject. inject casts this to
 * GeneratedComponentManagerHolder, uses its component as a
 * SourceLatencyActivity_GeneratedInjector, and passes itself, cast to SourceLatencyActivity, to
 * injectSourceLatencyActivity.
 */
package io.zalvaro.blaze.home.settings.sources.latency;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_SourceLatencyActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_SourceLatencyActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_SourceLatencyActivity.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later call, from the listener or elsewhere, does
    // nothing and members are injected only once.
    if (!injected) {
      injected = true;
      SourceLatencyActivity_GeneratedInjector injector = ((SourceLatencyActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SourceLatencyActivity>unsafeCast(this)).generatedComponent());
      injector.injectSourceLatencyActivity((SourceLatencyActivity) UnsafeCasts.<SourceLatencyActivity>unsafeCast(this));
    }
  }
}
