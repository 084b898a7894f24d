/*
 * Holds the class-name string used as the lazy key for BindsModule's map entry; it must match the
 * view model's qualified name.
 */
package io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork;

public final class IPCUnreachableNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IPCUnreachableNetworkViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork.IPCUnreachableNetworkViewModel";
}
