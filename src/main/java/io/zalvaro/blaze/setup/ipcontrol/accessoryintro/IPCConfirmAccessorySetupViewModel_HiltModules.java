/*
 * Registers IPCConfirmAccessorySetupViewModel with Hilt's view model maps. BindsModule binds the
 * view model as a ViewModel entry keyed lazily by its class. KeyModule adds the same class key to
 * the key set, using true as the value.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IPCConfirmAccessorySetupViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two modules.
   */
  private IPCConfirmAccessorySetupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IPCConfirmAccessorySetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IPCConfirmAccessorySetupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IPCConfirmAccessorySetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence matters in the key set; the value itself is a constant marker.
      return true;
    }
  }
}
