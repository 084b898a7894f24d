/*
 * Contract for the list of assistants available on a system: attach binds a view to a system id,
 * detach releases it, and onSystemAssistantClick handles a tapped entry.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsView
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import java.util.UUID

interface AvailableAssistantsPresenter {
    fun attach(view: AvailableAssistantsView, systemId: UUID)
    fun detach()

    fun onSystemAssistantClick(systemAssistant: SystemAssistant)
}
