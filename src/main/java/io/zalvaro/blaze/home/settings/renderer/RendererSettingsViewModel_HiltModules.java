/*
 * Registers RendererSettingsViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule maps that key to the RendererSettingsViewModel binding, and KeyModule puts the same
 * key into the key set with a true marker. Both entries together let Hilt find this view model by
 * its class.
 */
package io.zalvaro.blaze.home.settings.renderer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RendererSettingsViewModel_HiltModules {
  private RendererSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RendererSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RendererSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RendererSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
