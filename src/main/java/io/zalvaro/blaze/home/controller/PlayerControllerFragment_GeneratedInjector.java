/*
 * Declares the single callback that fills a PlayerControllerFragment's injected fields.
 */
package io.zalvaro.blaze.home.controller;

public interface PlayerControllerFragment_GeneratedInjector {
  void injectPlayerControllerFragment(PlayerControllerFragment playerControllerFragment);
}
