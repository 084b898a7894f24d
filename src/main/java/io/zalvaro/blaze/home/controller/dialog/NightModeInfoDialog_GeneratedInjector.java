/*
 * Lets a component set the injected fields of a NightModeInfoDialog.
 */
package io.zalvaro.blaze.home.controller.dialog;

public interface NightModeInfoDialog_GeneratedInjector {
  void injectNightModeInfoDialog(NightModeInfoDialog nightModeInfoDialog);
}
