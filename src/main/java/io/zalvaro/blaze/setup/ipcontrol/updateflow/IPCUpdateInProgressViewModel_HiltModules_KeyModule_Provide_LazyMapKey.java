/*
 * Keeps the qualified class name used as the lazy key for KeyModule's entry; it must equal the
 * class.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

public final class IPCUpdateInProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IPCUpdateInProgressViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateInProgressViewModel";
}
