/*
 * Stores the qualified class name that serves as the lazy key for BindsModule's entry; the two
 * must stay identical.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

public final class IPCAvailableUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IPCAvailableUpdateViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCAvailableUpdateViewModel";
}
