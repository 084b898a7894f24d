/*
 * Declares the one method through which a PowerModesActivity receives its injected dependencies.
 */
package io.zalvaro.blaze.home.settings.powermodes;

public interface PowerModesActivity_GeneratedInjector {
  void injectPowerModesActivity(PowerModesActivity powerModesActivity);
}
