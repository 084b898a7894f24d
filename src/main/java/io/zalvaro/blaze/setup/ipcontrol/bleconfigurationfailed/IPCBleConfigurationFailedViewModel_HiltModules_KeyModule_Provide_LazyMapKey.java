/*
 * Records the view model's fully qualified class name as the string form of KeyModule's lazy class
 * key.
 */
package io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed;

public final class IPCBleConfigurationFailedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IPCBleConfigurationFailedViewModel keepFieldType;

  public static String lazyClassKeyName =
      "io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedViewModel";
}
