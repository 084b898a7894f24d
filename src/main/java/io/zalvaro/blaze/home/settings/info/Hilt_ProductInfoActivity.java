/*
 * Base class that injects ProductInfoActivity's dependencies through Hilt. Its constructor
 * registers a listener that calls inject once a context is available, and the injected flag turns
 * every later call into a no-op.
 */
package io.zalvaro.blaze.home.settings.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_ProductInfoActivity extends ConnectedActivity {
  private boolean injected = false;

  Hilt_ProductInfoActivity() {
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
      // The activity holds the Hilt component, which is cast to the interface that injects
      // ProductInfoActivity specifically.
      ProductInfoActivity_GeneratedInjector injector = ((ProductInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ProductInfoActivity>unsafeCast(this)).generatedComponent());
      ProductInfoActivity productInfoActivity = UnsafeCasts.<ProductInfoActivity>unsafeCast(this);
      injector.injectProductInfoActivity(productInfoActivity);
    }
  }
}
