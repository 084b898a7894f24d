/*
 * Base class that injects SamSettingActivity's members once a Context is available. The
 * constructor registers a listener that calls inject. inject casts this to
 * GeneratedComponentManagerHolder, treats its component as a SamSettingActivity_GeneratedInjector,
 * and passes itself, cast to SamSettingActivity, to injectSamSettingActivity.
 */
package io.zalvaro.blaze.home.settings.sam;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_SamSettingActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_SamSettingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_SamSettingActivity.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, so members are injected only once
    // even if inject is reached again.
    if (!injected) {
      injected = true;
      SamSettingActivity_GeneratedInjector injector = ((SamSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SamSettingActivity>unsafeCast(this)).generatedComponent());
      injector.injectSamSettingActivity((SamSettingActivity) UnsafeCasts.<SamSettingActivity>unsafeCast(this));
    }
  }
}
