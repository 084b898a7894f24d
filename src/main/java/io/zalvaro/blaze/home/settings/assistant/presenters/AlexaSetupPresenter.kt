/*
 * Contract for the Alexa setup flow; the finish flag decides whether detach also ends the
 * configuration session.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AlexaSetupView
import java.util.UUID

interface AlexaSetupPresenter {
    fun attach(view: AlexaSetupView, systemId: UUID)
    fun detach(finish: Boolean)
}
