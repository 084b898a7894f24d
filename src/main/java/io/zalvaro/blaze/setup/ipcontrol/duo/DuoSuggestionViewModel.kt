/*
 * Turns the duo suggestion screen's button taps into one-shot navigation commands, then ends the
 * IP control setup. productType reads the manager's current state on every access. It falls back
 * through orUnknown when that state is not SuggestDuoCreation or yields no product type. Each
 * click sends a command and then calls setupManager.finish(). A create click with no suggestion
 * state takes the skip path instead.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class DuoSuggestionViewModel
@Inject
constructor(
  private val setupManager: IPCSetupManager,
) : ViewModel() {
  // With room for one command, a newer send replaces one that has not been read yet and logs the
  // dropped value, so send never suspends.
  private val _commands =
    Channel<DuoSuggestionScreen.Command>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) { command ->
      Timber.w("Dropped command $command")
    }
  val commands: Flow<DuoSuggestionScreen.Command> = _commands.receiveAsFlow()

  private fun getState(): IPCSetupManager.State.SuggestDuoCreation? =
    setupManager.state as? IPCSetupManager.State.SuggestDuoCreation

  val productType: ProductType
    get() = getState()?.device?.getProductType().orUnknown()

    fun onClickCreateDuo() {
      viewModelScope.launch {
        val state = getState()
        if (state == null) {
          Timber.w("Manager state is unexpectedly $state")
          onClickSkipDuo()
          return@launch
        }
        _commands.send(DuoSuggestionScreen.Command.LaunchDuoCreationFlow(state.device.systemId))
        setupManager.finish()
      }
    }

    fun onClickSkipDuo() {
      viewModelScope.launch {
        _commands.send(DuoSuggestionScreen.Command.GoToPlayerSelector)
        setupManager.finish()
      }
    }

}
