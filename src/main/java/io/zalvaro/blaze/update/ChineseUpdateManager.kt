/*
 * Describes an update flow that callers drive with start, acceptUpdate and declineUpdate, and
 * whose current State can be read directly or followed as an RxJava stream. Each State subtype
 * passes its product up to the shared product property. Downloading and Uploading also carry a
 * progress value. The notes beside the subtypes name the steps from Ready through Checking,
 * UserValidation, Downloading, Uploading and Verifying to Done.
 */
package io.zalvaro.blaze.update

import io.reactivex.Observable

interface ChineseUpdateManager {

    val observeState: Observable<State>
    val state: State

    fun start()
    fun declineUpdate()
    fun acceptUpdate()

    sealed class State(val product: DevialetProduct) {
        class Ready(private val devialetProduct: DevialetProduct) : State(devialetProduct)                            // ready to start
        class Checking(private val devialetProduct: DevialetProduct) : State(devialetProduct)                         // asking server for update info
        class UserValidation(private val devialetProduct: DevialetProduct) : State(devialetProduct)                   // waiting for user acceptance
        class Downloading(private val devialetProduct: DevialetProduct, val progress: Int) : State(devialetProduct)   // downloading update
        class Uploading(private val devialetProduct: DevialetProduct, val progress: Int) : State(devialetProduct)     // uploading update to speaker
        class Verifying(private val devialetProduct: DevialetProduct) : State(devialetProduct)                        // verifying update
        class Done(private val devialetProduct: DevialetProduct) : State(devialetProduct)                             // done
    }
}
