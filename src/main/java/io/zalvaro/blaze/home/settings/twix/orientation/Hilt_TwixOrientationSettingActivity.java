package io.zalvaro.blaze.home.settings.twix.orientation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

/**
 * Base class for TwixOrientationSettingActivity that injects its dependencies as soon as a Context
 * becomes available.
 */
public abstract class Hilt_TwixOrientationSettingActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_TwixOrientationSettingActivity() {
    super();
    // Register components after calling super() in constructor to ensure any parent components have
    // been registered first
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Register an OnContextAvailableListener to be notified as soon as the Context is ready for
    // Hilt injection.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Runs at most once per instance, even if the listener fires again or a subclass calls inject()
   * directly.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      ((TwixOrientationSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectTwixOrientationSettingActivity((TwixOrientationSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
