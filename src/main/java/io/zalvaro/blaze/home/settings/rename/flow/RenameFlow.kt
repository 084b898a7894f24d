/*
 * Defines a rename flow: the target system's name and product types, an observable state, and a
 * single action that submits the new name.
 */
package io.zalvaro.blaze.home.settings.rename.flow

import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.StateFlow

interface RenameFlow {

    /**
     * The implementation moves from SelectName to Renaming and then to Success or Failure.
     */
    sealed interface State {
        data class SelectName(
            val namesAlreadyTaken: List<String>
        ) : State
        data object Renaming : State
        data object Failure : State
        data class Success(val newName: String) : State
    }

    val targetSystemName: String
    val targetSystemProductTypes: List<ProductType>
    val state: StateFlow<State>

    fun selectName(name: String)
}
