/*
 * Injects a service's members, using a component manager that is built lazily behind a lock.
 * onCreate calls inject, which reaches the component through generatedComponent and
 * componentManager.
 */
package io.zalvaro.blaze.setup.dos;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MigrationService. The service's members are injected at the start of onCreate, before
 * the subclass body runs.
 */
public abstract class Hilt_MigrationService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MigrationService() {
    super();
  }

  @Override
  public void onCreate() {
    // The first call to generatedComponent here builds the component manager.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Second check under the lock, so two threads racing here create only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // A repeated onCreate call finds the flag set and leaves the members as they are.
    if (!injected) {
      injected = true;
      ((MigrationService_GeneratedInjector) generatedComponent()).injectMigrationService(UnsafeCasts.<MigrationService>unsafeCast(this));
    }
  }
}
