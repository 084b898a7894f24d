/*
 * Lets a component inject dependencies into the PlayerSelectorActivity instance passed to it.
 */
package io.zalvaro.blaze.home.selector;

public interface PlayerSelectorActivity_GeneratedInjector {
  void injectPlayerSelectorActivity(PlayerSelectorActivity playerSelectorActivity);
}
