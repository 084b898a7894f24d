/*
 * Receives each rename flow state so the screen can display it.
 */
package io.zalvaro.blaze.home.settings.rename

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow

interface RenameScreen {
    fun setState(state: RenameFlow.State)
}
