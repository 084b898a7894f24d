/*
 * Keeps the class-key name for the BindsModule map entry, plus a static field whose type keeps
 * ApplyConfigurationViewModel referenced.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply;

public final class ApplyConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApplyConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.ApplyConfigurationViewModel";
}
