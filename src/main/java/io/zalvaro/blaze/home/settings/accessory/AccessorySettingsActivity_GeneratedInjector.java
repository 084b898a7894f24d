/*
 * Lets a component inject dependencies into the AccessorySettingsActivity instance passed to it.
 */
package io.zalvaro.blaze.home.settings.accessory;

public interface AccessorySettingsActivity_GeneratedInjector {
  void injectAccessorySettingsActivity(AccessorySettingsActivity accessorySettingsActivity);
}
