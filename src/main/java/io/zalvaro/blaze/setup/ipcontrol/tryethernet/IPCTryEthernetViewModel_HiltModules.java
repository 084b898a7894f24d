/*
 * Registers IPCTryEthernetViewModel with Hilt's view model support through two Dagger modules
 * keyed by the same class. BindsModule places the instance into the ViewModel map, and KeyModule
 * adds the class to the key set so the entry is known before any instance is built.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IPCTryEthernetViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, so its constructor is private.
   */
  private IPCTryEthernetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IPCTryEthernetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IPCTryEthernetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IPCTryEthernetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true marks the class as present in the key set.
      return true;
    }
  }
}
