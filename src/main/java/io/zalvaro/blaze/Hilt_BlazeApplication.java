package io.zalvaro.blaze;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.meta.MetaApplication;

/**
 * Hilt base for BlazeApplication. It builds the singleton component on first use and injects the
 * application's members at the start of onCreate.
 */
public abstract class Hilt_BlazeApplication extends MetaApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs once, on the first generatedComponent() call, so the component is not built
   * in the constructor.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBlazeApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BlazeApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection comes before super.onCreate(), so MetaApplication and BlazeApplication find their
   * members set.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because BlazeApplication is the one class that extends Hilt_BlazeApplication.
      ((BlazeApplication_GeneratedInjector) generatedComponent()).injectBlazeApplication(UnsafeCasts.<BlazeApplication>unsafeCast(this));
    }
  }
}
