/*
 * Base class for MigrationProductUnreachableActivity that fills its fields once. A listener
 * registered in the constructor calls inject as soon as the activity's context is available.
 */
package io.zalvaro.blaze.setup.dos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigrationProductUnreachableActivity extends BaseInstructionActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is added here,
   * before the activity has a context.
   */
  Hilt_MigrationProductUnreachableActivity() {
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
      // Set first, so any later call to inject, from the listener or the class hierarchy, returns
      // without injecting again.
      injected = true;
      ((MigrationProductUnreachableActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MigrationProductUnreachableActivity>unsafeCast(this)).generatedComponent()).injectMigrationProductUnreachableActivity(UnsafeCasts.<MigrationProductUnreachableActivity>unsafeCast(this));
    }
  }
}
