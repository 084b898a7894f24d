/*
 * Receives the error screen's only action, the tap on next.
 */
package io.zalvaro.blaze.update

interface UpdateErrorPresenter {

    fun onClickNext()
}
