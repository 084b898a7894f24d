/*
 * Feeds the failure screen its illustration and handles its finish click.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

interface RenameFailurePresenter {
    fun attach(view: RenameFailureScreen)
    fun detach()
    fun onClickFinish()
}
