/*
 * Declares the method a Dagger component uses to fill an UpdateBatteryWarningFragment's injected
 * fields.
 */
package io.zalvaro.blaze.update;

public interface UpdateBatteryWarningFragment_GeneratedInjector
{
    void injectUpdateBatteryWarningFragment(UpdateBatteryWarningFragment updateBatteryWarningFragment);
}
