/*
 * Contract for the Alexa success step: attach or detach a screen and advance with next().
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessScreen

interface AlexaConfigSuccessPresenter {
    fun attach(view: AlexaConfigSuccessScreen)
    fun detach()

    fun next()
}
