/*
 * Same class name string as the BindsModule key, naming the lazy map key of KeyModule's provide
 * binding.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro;

public final class IPCConfirmAccessorySetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "io.zalvaro.blaze.setup.ipcontrol.accessoryintro.IPCConfirmAccessorySetupViewModel";

  static IPCConfirmAccessorySetupViewModel keepFieldType;
}
