/*
 * The presenter uses this callback to make the UI open the help page.
 */
package io.zalvaro.blaze.setup.ipcontrol

interface IPCSetupFailedScreen {
    fun goToHelpPage()
}
