/*
 * Injects MediaNotificationServiceImp's members from a service component that componentManager()
 * creates on first use. generatedComponent and inject both reach that component through
 * componentManager().
 */
package io.zalvaro.blaze.notification;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MediaNotificationServiceImp. The service's members are injected at the start of onCreate, before
 * the subclass body runs.
 */
public abstract class Hilt_MediaNotificationServiceImp extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MediaNotificationServiceImp() {
    super();
  }

  @Override
  public void onCreate() {
    // Called before super.onCreate, so Service.onCreate and any code after it see injected fields.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on the volatile field creates at most one manager even under
    // concurrent calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes repeat calls no-ops, so members are injected only once per instance.
    if (!injected) {
      injected = true;
      ((MediaNotificationServiceImp_GeneratedInjector) generatedComponent()).injectMediaNotificationServiceImp(UnsafeCasts.<MediaNotificationServiceImp>unsafeCast(this));
    }
  }
}
