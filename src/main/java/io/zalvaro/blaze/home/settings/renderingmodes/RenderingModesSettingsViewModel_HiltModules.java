/*
 * Registers RenderingModesSettingsViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule maps that key to the RenderingModesSettingsViewModel binding, and KeyModule puts the
 * same key into the key set with a true marker. Hilt needs both entries to find this view model by
 * its class.
 */
package io.zalvaro.blaze.home.settings.renderingmodes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RenderingModesSettingsViewModel_HiltModules {
  private RenderingModesSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RenderingModesSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RenderingModesSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RenderingModesSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
