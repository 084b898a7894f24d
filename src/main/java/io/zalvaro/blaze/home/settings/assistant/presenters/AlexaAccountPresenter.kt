/*
 * Contract for the Alexa account screen: attach binds a view to one system, detach releases it,
 * and three handlers react to clicks.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AlexaAccountView
import java.util.UUID

interface AlexaAccountPresenter {
    fun attach(view: AlexaAccountView, systemId: UUID)
    fun detach()

    fun onSignOutClick()
    fun onChooseLanguageClick()
    fun onThingsToTryClick()
}
