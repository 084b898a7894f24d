/*
 * Hilt_TwixOrientationSettingActivity.inject casts its component to this interface and calls it
 * once.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

public interface TwixOrientationSettingActivity_GeneratedInjector {
  void injectTwixOrientationSettingActivity(TwixOrientationSettingActivity twixOrientationSettingActivity);
}
