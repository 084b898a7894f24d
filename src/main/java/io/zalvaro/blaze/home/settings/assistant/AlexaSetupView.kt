/*
 * Screens the presenter can ask the setup fragment to show.
 */
package io.zalvaro.blaze.home.settings.assistant

interface AlexaSetupView {

	fun displayAlexaSetupLanding()
	fun displayConfiguringAlexa()
	fun displayAlexaError()
	fun displayAlexaReady()
	fun displayAlexaTips()
	fun dismiss()
}
