package io.zalvaro.blaze.troubleshoot.device;

/**
 * Static class for getting lazy class keys for map multibindings.
 */
public final class ForgetUnavailableDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ForgetUnavailableDeviceViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the key is looked up by this
   * string.
   */
  public static String lazyClassKeyName = "io.zalvaro.blaze.troubleshoot.device.ForgetUnavailableDeviceViewModel";
}
