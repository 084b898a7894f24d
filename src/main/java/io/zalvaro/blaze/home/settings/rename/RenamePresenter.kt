/*
 * Attaches a rename screen to one system's rename flow, then detaches.
 */
package io.zalvaro.blaze.home.settings.rename

import java.util.UUID

interface RenamePresenter {
    fun attach(view: RenameScreen, systemId: UUID)
    fun detach()
}
