/*
 * Declares the single callback that fills a PlayerInfoFragment's injected fields.
 */
package io.zalvaro.blaze.home.controller.info;

public interface PlayerInfoFragment_GeneratedInjector {
  void injectPlayerInfoFragment(PlayerInfoFragment playerInfoFragment);
}
