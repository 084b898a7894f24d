/*
 * Gives MissingWiFiConnectivityActivity its Hilt activity component and member injection. A
 * context listener added in the constructor calls inject() before onCreate starts. inject()
 * obtains the component through componentManager(), which lazily creates a single manager, and
 * passes this activity to the generated injector. That manager also supplies the saved-state
 * holder, which is read after super.onCreate and cleared on destroy, and the view model factory is
 * wrapped so Hilt can build view models.
 */
package io.zalvaro.blaze.bootstrap;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MissingWiFiConnectivityActivity. It owns the activity component and injects the activity's members once
 * its context is available, before onCreate runs.
 */
public abstract class Hilt_MissingWiFiConnectivityActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until onCreate, and for good if the application is not a Hilt component holder.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The volatile field pairs with the locked second check in componentManager() so the manager is
   * created once and seen fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MissingWiFiConnectivityActivity() {
    super();
    // Adding the listener here means the members are injected before onCreate runs.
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

  /**
   * Only an application that holds the Hilt component can hand out the retained holder; under any
   * other application the holder stays null.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are set only on a holder that reports itself invalid; a still-valid holder
      // is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is looked up only after the superclass has finished its own onCreate.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null here means onCreate found no Hilt component holder as the application, so there is
    // nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The inner check stops a second thread that waited on the lock from replacing the manager
        // the first thread created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Runs once; subclasses that are entry points themselves override it and inject their own
   * type instead.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag before the injector call keeps any repeated inject() call from injecting
      // a second time.
      injected = true;
      ((MissingWiFiConnectivityActivity_GeneratedInjector) generatedComponent()).injectMissingWiFiConnectivityActivity(UnsafeCasts.<MissingWiFiConnectivityActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the wrapped factory; any other view model falls back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
