/*
 * Registers IPCConfigurationFailedViewModel with Hilt's view-model maps through two Dagger
 * modules. BindsModule maps the class key to the view model typed as ViewModel, and KeyModule adds
 * that key to the key set.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IPCConfigurationFailedViewModel_HiltModules {
  private IPCConfigurationFailedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IPCConfigurationFailedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IPCConfigurationFailedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IPCConfigurationFailedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only a placeholder value; the entry's key is what the key-set map
      // records.
      return true;
    }
  }
}
