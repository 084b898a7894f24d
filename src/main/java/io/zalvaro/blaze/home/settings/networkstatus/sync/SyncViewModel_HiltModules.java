/*
 * Registers SyncViewModel in Hilt's view-model map. BindsModule puts the view model under its
 * class key as a ViewModel, and KeyModule adds the same class key to the key set. The private
 * constructors stop anyone from creating the holder or its modules.
 */
package io.zalvaro.blaze.home.settings.networkstatus.sync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SyncViewModel_HiltModules {
  private SyncViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SyncViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SyncViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SyncViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry records only that the key is present.
      return true;
    }
  }
}
