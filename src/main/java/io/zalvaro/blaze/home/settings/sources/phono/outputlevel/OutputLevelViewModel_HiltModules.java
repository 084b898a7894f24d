/*
 * Registers OutputLevelViewModel with Hilt's view-model lookup in two maps, both keyed lazily by
 * its class. BindsModule maps the key to the view-model binding, and KeyModule adds the same key
 * to the key set with a true value.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class OutputLevelViewModel_HiltModules {
  private OutputLevelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OutputLevelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OutputLevelViewModel outputLevelViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OutputLevelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker.
      return true;
    }
  }
}
