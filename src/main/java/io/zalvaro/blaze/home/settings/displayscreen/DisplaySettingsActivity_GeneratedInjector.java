/*
 * Lets a component inject dependencies into a DisplaySettingsActivity instance;
 * Hilt_DisplaySettingsActivity.inject makes this call.
 */
package io.zalvaro.blaze.home.settings.displayscreen;

public interface DisplaySettingsActivity_GeneratedInjector {

    void injectDisplaySettingsActivity(DisplaySettingsActivity activity);
}
