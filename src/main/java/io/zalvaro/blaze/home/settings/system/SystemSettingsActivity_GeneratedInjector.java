/*
 * Declares the one method a component uses to inject a SystemSettingsActivity's members.
 */
package io.zalvaro.blaze.home.settings.system;

public interface SystemSettingsActivity_GeneratedInjector {
  void injectSystemSettingsActivity(SystemSettingsActivity systemSettingsActivity);
}
