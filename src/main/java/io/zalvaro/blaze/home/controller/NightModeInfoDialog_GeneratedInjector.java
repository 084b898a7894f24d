/*
 * Declares the single callback that fills a NightModeInfoDialog's injected fields.
 */
package io.zalvaro.blaze.home.controller;

public interface NightModeInfoDialog_GeneratedInjector {
  void injectNightModeInfoDialog(NightModeInfoDialog nightModeInfoDialog);
}
