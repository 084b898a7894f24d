/*
 * Base class that injects GroupSettingsActivity's dependencies through Hilt. The constructor adds
 * a listener that runs inject once a context is available, and the injected flag keeps injection
 * to one pass even if inject is called again.
 */
package io.zalvaro.blaze.home.settings.group;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_GroupSettingsActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_GroupSettingsActivity() {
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
    if (!injected) {
      injected = true;
      // The activity is itself the component holder; its component is cast to the injector
      // interface that injects this activity type.
      GroupSettingsActivity_GeneratedInjector injector = ((GroupSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_GroupSettingsActivity>unsafeCast(this)).generatedComponent());
      GroupSettingsActivity groupSettingsActivity = UnsafeCasts.<GroupSettingsActivity>unsafeCast(this);
      injector.injectGroupSettingsActivity(groupSettingsActivity);
    }
  }
}
