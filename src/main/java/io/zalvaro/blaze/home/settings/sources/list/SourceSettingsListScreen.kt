/*
 * View contract the presenter drives: replace the whole list, update one row by id, or open a
 * source's settings page.
 */
package io.zalvaro.blaze.home.settings.sources.list

import java.util.UUID

interface SourceSettingsListScreen {

    data class SourceState(
            val id: UUID,
            val name: String,
            val audioModeRes: Int?,
    )

    fun setupList(list: List<SourceState>)
    fun updateItem(sourceState: SourceState)

    fun showSourceSettingsPage(sourceId: UUID)

}
