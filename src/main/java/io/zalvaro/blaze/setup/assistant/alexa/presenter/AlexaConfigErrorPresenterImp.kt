/*
 * Presenter for the Alexa error step. It keeps the attached screen and sends retry and cancel
 * straight to AlexaConfigurationManager, where cancel maps to skipConfiguration. The screen is
 * never read here, so these calls work whether or not one is attached.
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorScreen
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager

class AlexaConfigErrorPresenterImp(
    private val alexaConfigurationManager: AlexaConfigurationManager
) : AlexaConfigErrorPresenter {
    private var view: AlexaConfigErrorScreen? = null

    override fun attach(view: AlexaConfigErrorScreen) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun retry() = alexaConfigurationManager.retry()

    override fun cancel() = alexaConfigurationManager.skipConfiguration()
}
