/*
 * Presenter for the Alexa success step. Attaching a screen at once pushes the Alexa locale of the
 * configured device to it, and next() advances the configuration manager.
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessScreen
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import java.util.Locale

class AlexaConfigSuccessPresenterImp(
    private val alexaConfigurationManager: AlexaConfigurationManager,
    private val assistantManager: AssistantManager,
    private val topologyManager: TopologyManager
) : AlexaConfigSuccessPresenter {
    private var view: AlexaConfigSuccessScreen? = null

    override fun attach(view: AlexaConfigSuccessScreen) {
        this.view = view
        refresh()
    }

    override fun detach() {
        view = null
    }

    override fun next() = alexaConfigurationManager.next()

    /**
     * Acts only in the Configured state. It finds the device by id, then that device's system
     * assistants by systemId, and keeps the first enabled Alexa entry. Any missing link in this
     * chain gives null, so Locale.ROOT is shown instead.
     */
    private fun refresh() {
        when (val state = alexaConfigurationManager.state) {
            is AlexaConfigurationManager.State.Configured -> {
                val device = topologyManager.devices[state.deviceId]
                val assistant = device?.systemId
                    ?.let(assistantManager.systemAssistants::get)
                    ?.filterIsInstance<SystemAssistant.Alexa.Enabled>()
                    ?.firstOrNull()

                view?.setState(assistant?.currentLocale ?: Locale.ROOT)
            }
            else -> Unit
        }
    }
}
