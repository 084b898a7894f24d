/*
 * Lets the battery-warning presenter tell the fragment whether continuing is allowed.
 */
package io.zalvaro.blaze.update

interface UpdateBatteryWarningScreen {

    fun setup(canProceedAnyway: Boolean)
}
