/*
 * Drives the Alexa account screen for one system. On attach it shows the email of that system's
 * enabled Alexa assistant, or closes the screen if there is none, and it checks again whenever the
 * assistant manager reports a change for the same system. Sign-out runs through the manager and
 * closes the screen on success, while the language and tips clicks just forward to the view. Every
 * subscription goes into watchers so that detach can dispose of them and drop the view.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AlexaAccountView
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

class AlexaAccountPresenterImp(private val assistantManager: AssistantManager) : AlexaAccountPresenter {
    companion object {
        private const val TAG = "AlexaAccountPresenter"
    }

    private var view: AlexaAccountView? = null
    /**
     * Holds the nil UUID until attach sets it, so calls made before attach look up that id.
     */
    private var systemId: UUID = UUID(0L, 0L)
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: AlexaAccountView, systemId: UUID) {
        this.view = view
        this.systemId = systemId

        // Reads the current state first, so the screen is filled without waiting for a change
        // event.
        getAccountEmail()
        observeSystemAssistantsChanged()
    }

    override fun detach() {
        view = null
        // Disposing stops pending sign-out and change callbacks from reaching a detached screen,
        // and clearing lets a later attach start empty.
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    /**
     * If the screen is detached before sign-out completes, the subscription is disposed and no
     * dismissal happens; a failed sign-out is only logged and the screen stays open.
     */
    override fun onSignOutClick() {
        watchers.add(
                assistantManager.signOutFromAlexa(systemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view?.dismiss()
                        }, {
                            DvltLog.i(TAG, "Error signing out from Alexa: ${it.message}")
                        })
        )
    }

    override fun onChooseLanguageClick() {
        view?.displayAlexaLanguageSelection()
    }

    override fun onThingsToTryClick() {
        view?.displayAlexaTips()
    }

    private fun observeSystemAssistantsChanged() {
        // Only changes for this presenter's system trigger a reload, which runs on the main thread
        // because it touches the view.
        watchers.add(
            assistantManager.observe
                .filter { it is SystemAssistantsChanged && it.systemId == systemId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getAccountEmail()
                }
        )
    }

    private fun getAccountEmail() {
        // Plain let rather than ?.let lets an unknown system or a missing Enabled entry reach the
        // else branch, so the screen closes itself once a change leaves Alexa not enabled.
        assistantManager.systemAssistants[systemId]?.firstOrNull { it is SystemAssistant.Alexa.Enabled }
                .let {
                    if (it is SystemAssistant.Alexa.Enabled) {
                        view?.displayAccountEmail(it.accountEmail)
                    } else {
                        DvltLog.i(TAG, "There is no system assistant enabled for uuid : $systemId ")
                        view?.dismiss()
                    }
                }
    }
}
