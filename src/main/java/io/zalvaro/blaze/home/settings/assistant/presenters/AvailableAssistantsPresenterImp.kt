/*
 * Shows the assistants available for one system in a view and keeps that list current. attach
 * stores the view and system id, pushes the manager's current list for that id if one exists, and
 * then subscribes to the manager's events. Each SystemAssistantsChanged event re-reads the map on
 * the main thread and pushes the list again. detach drops the view and disposes the subscription.
 * Clicks are routed by assistant state.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsView
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID

class AvailableAssistantsPresenterImp(
    private val assistantManager: AssistantManager
) : AvailableAssistantsPresenter {

    private var view: AvailableAssistantsView? = null
    /**
     * Set by attach. Each change event reads it to pick this system's entry.
     */
    private var systemId: UUID = UUID(0L, 0L)

    private var disposable: Disposable? = null

    override fun attach(view: AvailableAssistantsView, systemId: UUID) {
        this.view = view
        this.systemId = systemId
        // If there is no entry yet, the view is left as it is until a change event brings one.
        assistantManager.systemAssistants[systemId]?.let {
            view.setSystemAssistants(it)
        }
        observeSystemAssistantsChanged()
    }

    override fun detach() {
        view = null
        disposable?.dispose()
    }

    override fun onSystemAssistantClick(systemAssistant: SystemAssistant) {
        when (systemAssistant) {
            is SystemAssistant.Alexa.Enabled -> {
                view?.displayAmazonAccount()
            }
            is SystemAssistant.Alexa.Disabled -> {
                view?.displayAmazonAlexaSetup()
            }
            // Multiple has no click action.
            SystemAssistant.Alexa.Multiple -> Unit
        }
    }

    private fun observeSystemAssistantsChanged() {
        disposable = assistantManager.observe
            .filter { it is SystemAssistantsChanged }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The event value is not used. The list is re-read from the manager so the view
                // gets the latest state.
                assistantManager.systemAssistants[systemId]?.let {
                    // After detach the view is null, so an event that arrives late does nothing.
                    view?.setSystemAssistants(it)
                }
            }
    }
}
