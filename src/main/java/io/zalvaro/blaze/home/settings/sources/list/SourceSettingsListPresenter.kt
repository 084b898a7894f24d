/*
 * Contract the source list screen calls to attach and detach, and to report row taps.
 */
package io.zalvaro.blaze.home.settings.sources.list

import java.util.UUID

interface SourceSettingsListPresenter {

    fun attach(view: SourceSettingsListScreen, systemId: UUID)
    fun detach()

    fun onClickSource(sourceId: UUID)

}
