/*
 * Contract for the Alexa language list: attach binds a view to one system, detach releases it, and
 * onLocaleClick handles a chosen locale.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionView
import java.util.Locale
import java.util.UUID

interface AlexaLanguageSelectionPresenter {
    fun attach(view: AlexaLanguageSelectionView, systemId: UUID)
    fun detach()

    fun onLocaleClick(locale: Locale)
}
