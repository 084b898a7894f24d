/*
 * Registers PreferredNetworkInterfaceViewModel under a lazy key built from its class. BindsModule
 * maps that key to the view model as a ViewModel. KeyModule puts true under the same key in a key
 * set, marking the class as having a map entry. Both must use the same class key.
 */
package io.zalvaro.blaze.home.settings.networkinterface;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PreferredNetworkInterfaceViewModel_HiltModules {
  /**
   * No instance is ever made; only the nested modules are used.
   */
  private PreferredNetworkInterfaceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreferredNetworkInterfaceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferredNetworkInterfaceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreferredNetworkInterfaceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the key carries the meaning.
      return true;
    }
  }
}
