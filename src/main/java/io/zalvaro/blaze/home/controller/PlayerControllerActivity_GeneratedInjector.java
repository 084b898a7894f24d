/*
 * Lets a component set the injected fields of a PlayerControllerActivity.
 */
package io.zalvaro.blaze.home.controller;

public interface PlayerControllerActivity_GeneratedInjector {
  void injectPlayerControllerActivity(PlayerControllerActivity playerControllerActivity);
}
