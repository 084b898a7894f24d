/*
 * Defines two Dagger modules keyed by the ForgetUnavailableDeviceViewModel class. BindsModule
 * binds the view model as a ViewModel into Hilt's view-model map. KeyModule puts the same class
 * key, mapped to true, into the map's key set.
 */
package io.zalvaro.blaze.troubleshoot.device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ForgetUnavailableDeviceViewModel_HiltModules {
  private ForgetUnavailableDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForgetUnavailableDeviceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForgetUnavailableDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForgetUnavailableDeviceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the set is built from the keys, so the value adds nothing.
      return true;
    }
  }
}
