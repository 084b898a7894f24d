/*
 * Registers VolumeDialogViewModel with Hilt's view-model map under its class key. BindsModule
 * binds the view model into the map as a ViewModel. KeyModule puts the same key into the key set
 * with a constant value.
 */
package io.zalvaro.blaze.volume;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VolumeDialogViewModel_HiltModules {
  /**
   * No instances; the class only groups the two modules.
   */
  private VolumeDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VolumeDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VolumeDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VolumeDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true means the entry for this key never varies.
      return true;
    }
  }
}
