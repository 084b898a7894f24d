/*
 * Abstract base activity that injects SourceTutorialsActivity's dependencies once its context
 * becomes available. The constructor registers a listener, and the listener calls inject. inject
 * reaches the component through the activity cast to a component holder and passes in the activity
 * cast to SourceTutorialsActivity.
 */
package io.zalvaro.blaze.home.sources.tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_SourceTutorialsActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_SourceTutorialsActivity() {
    super();
    // Registering the listener at construction ensures injection runs when the context arrives,
    // before later lifecycle code uses the injected fields.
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
    // The flag turns later calls into no-ops, so dependencies are injected at most once per
    // activity instance.
    if (!injected) {
      injected = true;
      ((SourceTutorialsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSourceTutorialsActivity(UnsafeCasts.<SourceTutorialsActivity>unsafeCast(this));
    }
  }

}
