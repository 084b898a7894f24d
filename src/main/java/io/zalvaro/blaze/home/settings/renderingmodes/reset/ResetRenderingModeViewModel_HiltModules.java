/*
 * Registers ResetRenderingModeViewModel in two maps keyed by its class. BindsModule puts the view
 * model itself, typed as ViewModel, into the HiltViewModelMap map. KeyModule puts a true entry
 * into the HiltViewModelMap.KeySet map so the key set can list the class.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ResetRenderingModeViewModel_HiltModules {
  private ResetRenderingModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: the existing ResetRenderingModeViewModel binding is reused as the
     * ViewModel map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResetRenderingModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetRenderingModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key of this entry is used, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetRenderingModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
