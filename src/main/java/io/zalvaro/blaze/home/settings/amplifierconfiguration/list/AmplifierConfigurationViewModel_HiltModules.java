/*
 * Registers AmplifierConfigurationViewModel with Hilt's view-model lookup through two Dagger
 * modules: KeyModule adds the class to the key set, and BindsModule maps the same class key to the
 * view model so it can be created by its type.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AmplifierConfigurationViewModel_HiltModules {
  private AmplifierConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmplifierConfigurationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only fills the map entry; the class key is what marks the view model as
      // present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmplifierConfigurationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmplifierConfigurationViewModel viewModel);
  }
}
