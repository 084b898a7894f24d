/*
 * Declares an update contract whose State subclasses each carry the product being updated, with
 * Downloading and Uploading also carrying an integer progress. Callers read the current state with
 * getState, which may return null, or subscribe to observeState, and they call start, acceptUpdate
 * or declineUpdate.
 */
package io.zalvaro.blaze.update.old

import io.reactivex.Observable

interface ChineseUpdateManager {
    /**
     * State is sealed, so a when over it must cover all seven subclasses or add an else branch.
     */
    sealed class State(val product: DevialetProduct) {
        class Checking(devialetProduct: DevialetProduct) : State(devialetProduct)
        class UserValidation(devialetProduct: DevialetProduct) : State(devialetProduct)
        class Downloading(devialetProduct: DevialetProduct, val progress: Int) : State(devialetProduct)
        class Verifying(devialetProduct: DevialetProduct) : State(devialetProduct)
        class Uploading(devialetProduct: DevialetProduct, val progress: Int) : State(devialetProduct)
        class Done(devialetProduct: DevialetProduct) : State(devialetProduct)
        class Ready(devialetProduct: DevialetProduct) : State(devialetProduct)
    }

    fun getState() : State?
    val observeState : Observable<State>
    fun start()
    fun acceptUpdate()
    fun declineUpdate()
}
