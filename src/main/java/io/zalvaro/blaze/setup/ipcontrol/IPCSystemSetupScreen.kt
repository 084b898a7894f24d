/*
 * Lists the screens the setup presenter can ask its host to show, each a step or outcome of the
 * flow; IPCSystemSetupFragment implements every method by swapping the child in its card.
 */
package io.zalvaro.blaze.setup.ipcontrol

interface IPCSystemSetupScreen {
    fun displayAccessorySetupIntro()
    fun displaySystemNameSelection()
    fun displayWifiCredentials()
    fun displayTryEthernet()
    /**
     * The shown implementation displays connecting, update checking, finalizing and Alexa
     * configuring all as a LoadingFragment.
     */
    fun displayConnecting()
    fun displayCheckingDeviceUpdate()
    fun displayDeviceUpdateAvailable()
    fun displayDeviceUpdating()
    fun displayDeviceUpdateCompleted()
    fun displayFinalizing()
    fun displayDuoSuggestion()
    fun displaySetupSuccess()
    fun displayBleConfigurationFailure()
    fun displayConfigurationFailure()
    fun displayUnreachableNetwork()
    fun displayConfigureTwixOrientation()
    fun displayAlexaSetupLanding()
    fun displayConfiguringAlexa()
    fun displayAlexaError()
    fun displayAlexaReady()
    fun displayAlexaTips()
    fun displayChromecastTOS()
    fun displayChromecastAnalytics()
    fun displayChromecastReady()
    fun displayTutorials()
}
