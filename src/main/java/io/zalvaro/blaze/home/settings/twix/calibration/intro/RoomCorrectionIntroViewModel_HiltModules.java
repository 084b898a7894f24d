/*
 * Registers RoomCorrectionIntroViewModel through two Dagger multibindings. BindsModule puts the
 * view model into a String-keyed map of ViewModel, and KeyModule adds the same class-name string
 * to a set of strings.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomCorrectionIntroViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, because it only groups the
   * two modules.
   */
  private RoomCorrectionIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.zalvaro.blaze.home.settings.twix.calibration.intro.RoomCorrectionIntroViewModel")
    public abstract ViewModel binds(RoomCorrectionIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.zalvaro.blaze.home.settings.twix.calibration.intro.RoomCorrectionIntroViewModel";
    }
  }
}
