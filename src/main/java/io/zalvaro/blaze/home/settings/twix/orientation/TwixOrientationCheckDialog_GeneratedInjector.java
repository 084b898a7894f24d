/*
 * Method a component implements to inject fields into a TwixOrientationCheckDialog.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

public interface TwixOrientationCheckDialog_GeneratedInjector {
  void injectTwixOrientationCheckDialog(TwixOrientationCheckDialog twixOrientationCheckDialog);
}
