/*
 * Registers IPCTwixOrientationViewModel with Hilt's view model support through two Dagger modules
 * keyed by the same class. BindsModule puts the instance into the ViewModel map, and KeyModule
 * lists the class in the key set so the entry can be found before any instance exists.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IPCTwixOrientationViewModel_HiltModules {
  /**
   * The outer class only groups the nested modules, so it cannot be instantiated.
   */
  private IPCTwixOrientationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IPCTwixOrientationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IPCTwixOrientationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IPCTwixOrientationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true records that the class key is present in the key set.
      return true;
    }
  }
}
