/*
 * Declares the hook through which the Hilt component fills the injected fields of a
 * PreferredLocationActivity.
 */
package io.zalvaro.blaze.settings;

public interface PreferredLocationActivity_GeneratedInjector {
  void injectPreferredLocationActivity(PreferredLocationActivity preferredLocationActivity);
}
