/*
 * Lets a component set the injected fields of an EqualizerBottomSheet.
 */
package io.zalvaro.blaze.home.controller.dialog;

public interface EqualizerBottomSheet_GeneratedInjector {
  void injectEqualizerBottomSheet(EqualizerBottomSheet equalizerBottomSheet);
}
