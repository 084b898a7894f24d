/*
 * Contract for the Alexa tips step: attach or detach a screen and advance with next().
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsScreen

interface AlexaConfigTipsPresenter {
    fun attach(view: AlexaConfigTipsScreen)
    fun detach()

    fun next()
}
