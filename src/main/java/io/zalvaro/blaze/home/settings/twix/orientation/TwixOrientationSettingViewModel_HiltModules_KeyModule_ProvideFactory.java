/*
 * Adapts KeyModule.provide to Factory<Boolean>: get boxes the constant true that the static
 * provide forwards.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

import dagger.internal.Factory;

public final class TwixOrientationSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwixOrientationSettingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder creates the shared instance lazily on first access, and every call returns
    // that instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwixOrientationSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TwixOrientationSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwixOrientationSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
