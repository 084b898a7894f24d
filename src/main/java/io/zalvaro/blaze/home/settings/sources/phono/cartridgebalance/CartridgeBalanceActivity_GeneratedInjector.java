/*
 * Declares the single call through which a component injects a CartridgeBalanceActivity.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance;

public interface CartridgeBalanceActivity_GeneratedInjector {
  void injectCartridgeBalanceActivity(CartridgeBalanceActivity cartridgeBalanceActivity);
}
