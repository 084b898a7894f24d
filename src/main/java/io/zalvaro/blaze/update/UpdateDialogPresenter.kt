/*
 * Contract the update dialog uses to attach itself and forward the skip tap.
 */
package io.zalvaro.blaze.update

interface UpdateDialogPresenter {

    fun attach(view: UpdateScreen)

    fun detach()

    fun onClickSkip()
}
