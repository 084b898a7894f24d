/*
 * Base class for MigrationFailedActivity whose constructor adds a context-available listener. The
 * listener calls inject, which fetches the component's MigrationFailedActivity_GeneratedInjector
 * and fills this activity's fields.
 */
package io.zalvaro.blaze.setup.dos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigrationFailedActivity extends BaseInstructionActivity {
  private boolean injected = false;

  Hilt_MigrationFailedActivity() {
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
      // The flag is set before the injection call, so repeat calls do nothing. If injection
      // throws, later calls do not retry it.
      injected = true;
      ((MigrationFailedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MigrationFailedActivity>unsafeCast(this)).generatedComponent()).injectMigrationFailedActivity(UnsafeCasts.<MigrationFailedActivity>unsafeCast(this));
    }
  }
}
