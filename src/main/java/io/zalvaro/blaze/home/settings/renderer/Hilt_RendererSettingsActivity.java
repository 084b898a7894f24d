/*
 * Base for RendererSettingsActivity that fills in its dependencies. The constructor registers a
 * context-available listener, and once the activity has a context the listener calls inject.
 * inject casts the activity to its component holder, takes the component as the injector and
 * passes the activity in.
 */
package io.zalvaro.blaze.home.settings.renderer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_RendererSettingsActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_RendererSettingsActivity() {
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
    // The flag makes every call after the first do nothing, whether it comes from the listener or
    // from another caller of this override.
    if (!injected) {
      injected = true;
      ((RendererSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRendererSettingsActivity(UnsafeCasts.<RendererSettingsActivity>unsafeCast(this));
    }
  }
}
