/*
 * Holds the view model's class name as a string, the lazy map key for the BindsModule binding.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro;

public final class IPCConfirmAccessorySetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "io.zalvaro.blaze.setup.ipcontrol.accessoryintro.IPCConfirmAccessorySetupViewModel";

  static IPCConfirmAccessorySetupViewModel keepFieldType;
}
