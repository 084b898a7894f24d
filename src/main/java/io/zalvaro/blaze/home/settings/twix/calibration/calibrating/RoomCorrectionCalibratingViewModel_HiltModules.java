/*
 * Registers RoomCorrectionCalibratingViewModel with Dagger multibindings. BindsModule puts the
 * view model into a ViewModel map under its fully qualified class name, and KeyModule adds the
 * same name to a String set.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomCorrectionCalibratingViewModel_HiltModules {
  private RoomCorrectionCalibratingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.zalvaro.blaze.home.settings.twix.calibration.calibrating.RoomCorrectionCalibratingViewModel")
    public abstract ViewModel binds(
        RoomCorrectionCalibratingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the map key in BindsModule exactly, or the set entry and the map binding will
      // not line up.
      return "io.zalvaro.blaze.home.settings.twix.calibration.calibrating.RoomCorrectionCalibratingViewModel";
    }
  }
}
