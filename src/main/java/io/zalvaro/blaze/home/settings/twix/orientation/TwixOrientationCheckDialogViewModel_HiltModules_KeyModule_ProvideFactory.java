/*
 * Wraps KeyModule.provide in a Factory<Boolean>, so get boxes the true value that provide returns.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

import dagger.internal.Factory;

public final class TwixOrientationCheckDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwixOrientationCheckDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always hands back the one instance held by InstanceHolder, since the factory has no state
    // that would tell instances apart.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwixOrientationCheckDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TwixOrientationCheckDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwixOrientationCheckDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
