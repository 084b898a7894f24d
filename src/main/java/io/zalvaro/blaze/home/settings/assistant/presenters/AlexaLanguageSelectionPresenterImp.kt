/*
 * Drives the Alexa language list for one system. refreshView reads the system's Alexa status from
 * the assistant manager, sorts the available locales by their own display names, and pushes them
 * and the current locale to the view. It runs on attach and after every assistant-change event. A
 * locale tap asks the manager to set that locale and marks it selected once the manager succeeds.
 * Subscriptions collect in watchers and are disposed of on detach.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionView
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.extensions.getSystemAlexaStatus
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.UUID

class AlexaLanguageSelectionPresenterImp(private val assistantManager: AssistantManager) : AlexaLanguageSelectionPresenter {
    companion object {
        private const val TAG = "AlexaLanguageSelectionPresenter"
    }

    private var view: AlexaLanguageSelectionView? = null
    private var systemId: UUID = UUID(0L, 0L)

    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: AlexaLanguageSelectionView, systemId: UUID) {
        this.view = view
        this.systemId = systemId

        refreshView()
        observeAssistantChangedEvent()
    }

    override fun detach() {
        view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onLocaleClick(locale: Locale) {
        watchers.add(
                assistantManager.setAlexaLocale(systemId = systemId, locale = locale)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The highlight moves only after the manager confirms; on failure the
                            // old locale stays selected and the error is logged.
                            view?.setCurrentLocale(locale)
                        }, {
                            DvltLog.i(TAG, "Error setting Alexa locale: ${it.message}")
                        })
        )
    }

    private fun observeAssistantChangedEvent() {
        // Every SystemAssistantsChanged event triggers a refresh whatever system it names, and
        // refreshView then re-reads only this system's status.
        watchers.add(
                assistantManager.observe
                        .filter { it is SystemAssistantsChanged }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            refreshView()
                        }
        )
    }

    private fun refreshView() {
        // Without an attached view there is nothing to update.
        val view = view ?: return

        val systemAlexaStatus = assistantManager.getSystemAlexaStatus(systemId = systemId)
        // A status other than Enabled is logged and leaves the view as it was, without closing it.
        if (systemAlexaStatus !is SystemAssistant.Alexa.Enabled) {
            DvltLog.e(TAG, "Alexa is not enabled on $systemId : $systemAlexaStatus")
            return
        }

        // Each locale is compared by its name in its own language, for example "Deutsch
        // (Deutschland)" before "English (United States)"; locales whose names compare equal are
        // kept only once.
        val availableLocales = systemAlexaStatus.availableLocales.toSortedSet { locale1, locale2 ->
            locale1.getDisplayName(locale1).compareTo(locale2.getDisplayName(locale2))
        }

        view.setAvailableLocales(availableLocales)
        view.setCurrentLocale(systemAlexaStatus.currentLocale)
    }
}
