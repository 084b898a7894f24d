/*
 * Registers IPCUnreachableNetworkViewModel with Hilt's view-model support through two Dagger
 * modules. BindsModule puts the view model into the ViewModel map keyed by its class, and
 * KeyModule adds the same class key to the key set Hilt consults.
 */
package io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IPCUnreachableNetworkViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private IPCUnreachableNetworkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IPCUnreachableNetworkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IPCUnreachableNetworkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IPCUnreachableNetworkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
