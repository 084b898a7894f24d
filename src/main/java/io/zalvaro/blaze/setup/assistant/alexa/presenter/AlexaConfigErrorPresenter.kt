/*
 * Contract for the Alexa error step: attach or detach a screen, then retry or cancel setup.
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorScreen

interface AlexaConfigErrorPresenter {
    fun attach(view: AlexaConfigErrorScreen)
    fun detach()

    fun retry()
    fun cancel()
}
