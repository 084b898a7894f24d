/*
 * Supplies AutoSwitchOffConfirmationViewModel instances to the injection graph. create keeps a
 * hardware-manager provider and a saved-state provider, and get resolves both of them on each call
 * and hands the results to newInstance, which runs the constructor.
 */
package io.zalvaro.blaze.home.settings.powermodes;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;

public final class AutoSwitchOffConfirmationViewModel_Factory implements Factory<AutoSwitchOffConfirmationViewModel> {
  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances exist only through create, and the fields never change after
   * construction.
   */
  private AutoSwitchOffConfirmationViewModel_Factory(
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AutoSwitchOffConfirmationViewModel get() {
    // Both providers are asked again on every call. The resulting view model is therefore always
    // new, even when its dependencies are shared.
    return newInstance(hardwareManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static AutoSwitchOffConfirmationViewModel_Factory create(
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AutoSwitchOffConfirmationViewModel_Factory(hardwareManagerProvider, savedStateHandleProvider);
  }

  /**
   * A static entry point that builds the view model from dependencies the caller has already
   * resolved.
   */
  public static AutoSwitchOffConfirmationViewModel newInstance(HardwareManager hardwareManager,
      SavedStateHandle savedStateHandle) {
    return new AutoSwitchOffConfirmationViewModel(hardwareManager, savedStateHandle);
  }
}
