package io.zalvaro.blaze.setup.dos;

import android.content.Context;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for DeviceSetupCardView. The view is injected from its constructor, through the component of
 * the activity its context belongs to (no fragment bindings).
 */
public abstract class Hilt_DeviceSetupCardView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DeviceSetupCardView(Context context) {
    super(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  /**
   * No locking: it is first reached from the constructor, before the view is shared.
   */
  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceSetupCardView_GeneratedInjector) generatedComponent()).injectDeviceSetupCardView(UnsafeCasts.<DeviceSetupCardView>unsafeCast(this));
    }
  }
}
