/*
 * Base class for MigrationDownloadFailActivity that injects its fields when the activity's context
 * becomes available. It does this through a listener added in the constructor, which calls inject.
 */
package io.zalvaro.blaze.setup.dos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigrationDownloadFailActivity extends BaseInstructionActivity {
  private boolean injected = false;

  Hilt_MigrationDownloadFailActivity() {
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
      // The flag is set before injecting, so a second call returns at once. The cast needs this
      // object to implement GeneratedComponentManagerHolder somewhere in its hierarchy, or it
      // throws ClassCastException.
      injected = true;
      ((MigrationDownloadFailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MigrationDownloadFailActivity>unsafeCast(this)).generatedComponent()).injectMigrationDownloadFailActivity(UnsafeCasts.<MigrationDownloadFailActivity>unsafeCast(this));
    }
  }
}
