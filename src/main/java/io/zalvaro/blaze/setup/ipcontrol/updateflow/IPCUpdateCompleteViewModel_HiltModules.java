/*
 * Registers IPCUpdateCompleteViewModel with Hilt's view-model support. BindsModule maps the view
 * model's class to its ViewModel binding, and KeyModule adds that class to the key set that tells
 * Hilt it can supply this view model.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IPCUpdateCompleteViewModel_HiltModules {
  /**
   * Only the nested modules are used; the outer class is never instantiated.
   */
  private IPCUpdateCompleteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IPCUpdateCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IPCUpdateCompleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IPCUpdateCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
