/*
 * Method a component implements to inject fields into a TwixOrientationWarningDialog.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

public interface TwixOrientationWarningDialog_GeneratedInjector {
  void injectTwixOrientationWarningDialog(TwixOrientationWarningDialog twixOrientationWarningDialog);
}
