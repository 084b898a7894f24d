/*
 * Presents the Alexa setup flow for one system by mirroring the configuration manager's state onto
 * the view. If the manager is idle, attach starts a session on the system's first device. It then
 * subscribes to state changes, replaying the current state first so the view shows something at
 * once. detach always cancels that subscription but ends the session only when asked, so a view
 * that comes back can reattach to a setup already in progress.
 */
package io.zalvaro.blaze.home.settings.assistant.presenters

import io.zalvaro.blaze.home.settings.assistant.AlexaSetupView
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.UUID

class AlexaSetupPresenterImp(
        private val topologyManager: TopologyManager,
        private val alexaConfigurationManager: AlexaConfigurationManager
) : AlexaSetupPresenter {
    private var view: AlexaSetupView? = null
    private var systemId = UUID(0L, 0L)

    private var disposable: Disposable? = null

    override fun attach(view: AlexaSetupView, systemId: UUID) {
        this.view = view
        this.systemId = systemId

        // Only an Idle manager is initialised; any other state means a session already exists and
        // is resumed as it is.
        if (alexaConfigurationManager.state == AlexaConfigurationManager.State.Idle) {
            // A system missing from the topology, or one with no devices, gives an empty set, and
            // the screen closes without subscribing.
            val uuids = topologyManager.systems[systemId]?.devices?.keys ?: emptySet<UUID>()
            if (uuids.isEmpty()) {
                Timber.tag(TAG).i("Could not find a single device in system $systemId")
                view.dismiss()
                return
            } else {
                // Which device comes first depends on the key set's iteration order.
                alexaConfigurationManager.initialize(uuids.first())
            }
        }

        // startWith emits the current state before later changes, so a manager already Configured
        // shows the ready screen straight away on reattach.
        disposable = alexaConfigurationManager
                .observeState
                .startWith(alexaConfigurationManager.state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> display(state) }
    }

    override fun detach(finish: Boolean) {
        disposable?.dispose()
        if (finish)
            alexaConfigurationManager.finish()
        view = null
    }

    private fun display(state: AlexaConfigurationManager.State) {
        val view = view ?: return
        // Each listed state maps to one screen and Done closes it; any other state leaves the
        // current screen unchanged.
        when (state) {
            is AlexaConfigurationManager.State.ReadyForConfiguration -> view.displayAlexaSetupLanding()
            is AlexaConfigurationManager.State.AuthorizingAlexa -> view.displayConfiguringAlexa()
            is AlexaConfigurationManager.State.Error -> view.displayAlexaError()
            is AlexaConfigurationManager.State.Configured -> view.displayAlexaReady()
            is AlexaConfigurationManager.State.UserTips -> view.displayAlexaTips()
            is AlexaConfigurationManager.State.Done -> view.dismiss()
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "AlexaSetupPresenter"
    }

}
