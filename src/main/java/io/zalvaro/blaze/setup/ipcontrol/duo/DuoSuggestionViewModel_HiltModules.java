/*
 * Registers DuoSuggestionViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule maps its class key to the view model as a ViewModel, and KeyModule adds that key to
 * the key set.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DuoSuggestionViewModel_HiltModules {
  private DuoSuggestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DuoSuggestionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DuoSuggestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DuoSuggestionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; the key-set map uses just the key.
      return true;
    }
  }
}
