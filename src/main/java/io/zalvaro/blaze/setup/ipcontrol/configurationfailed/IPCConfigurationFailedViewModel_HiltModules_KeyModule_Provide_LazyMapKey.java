/*
 * Stores the view model's fully qualified class name as the string form of KeyModule's lazy class
 * key.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed;

public final class IPCConfigurationFailedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IPCConfigurationFailedViewModel keepFieldType;

  public static String lazyClassKeyName =
      "io.zalvaro.blaze.setup.ipcontrol.configurationfailed.IPCConfigurationFailedViewModel";
}
