/*
 * Lists the assistant settings screens and an enum naming which screen opens first.
 */
package io.zalvaro.blaze.home.settings.assistant

interface AssistantSettingView {

	enum class InitialScreen {
		AvailableAssistants, AlexaSetup, AlexaSettings
	}

	fun displayAlexaAccount()
	fun displayAlexaTips()
	fun displayAlexaSetup()
	fun displayAlexaLanguageSelection()

}
