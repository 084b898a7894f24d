/*
 * Presenter for the Alexa tips step. It keeps the attached screen reference and forwards next() to
 * AlexaConfigurationManager.next(); detach clears the reference so this presenter no longer holds
 * the screen.
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsScreen
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager

class AlexaConfigTipsPresenterImp(
    private val alexaConfigurationManager: AlexaConfigurationManager
) : AlexaConfigTipsPresenter {
    private var view: AlexaConfigTipsScreen? = null

    override fun attach(view: AlexaConfigTipsScreen) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun next() = alexaConfigurationManager.next()
}
