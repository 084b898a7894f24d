/*
 * The calls the presenter makes on the assistant list screen: showing the items, or opening setup
 * or account.
 */
package io.zalvaro.blaze.home.settings.assistant

import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant

interface AvailableAssistantsView {

    fun setSystemAssistants(systemAssistant: List<SystemAssistant>)
    fun displayAmazonAlexaSetup()
    fun displayAmazonAccount()
}
