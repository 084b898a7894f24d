/*
 * Takes a one-time snapshot of the tutorial step's device id, product type and subjects from
 * IPCSetupManager when the view model is built. It then lets the screen acknowledge the tutorial
 * or ask SourceManager to make that device Bluetooth-discoverable.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class IPCTutorialsViewModel @Inject constructor(
    val setupManager: IPCSetupManager,
    val sourceManager: SourceManager,
) : ViewModel() {

    /**
     * These values are read once, at construction. If the manager is not in the Tutorials state by
     * then, the id falls back through orEmpty, and none of these values update later.
     */
    val deviceId: UUID = (setupManager.state as? IPCSetupManager.State.Tutorials)?.device?.id.orEmpty()
    val productType: ProductType = (setupManager.state as? IPCSetupManager.State.Tutorials)?.device?.getProductType()
        ?: ProductType.Unknown()
    val tutorialSubjects = (setupManager.state as? IPCSetupManager.State.Tutorials)?.subjects.orEmpty()


    fun onClickAdvance() {
        setupManager.acknowledgeTutorial()
    }

    fun startBluetoothDiscoverability() {
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before awaitResult returns. The awaited result is not used here.
        viewModelScope.launch {
            Timber.tag(javaClass.name).i("Start bluetooth discoverability on device $deviceId")
            sourceManager
                .startBluetoothDiscoverability(deviceId)
                .awaitResult()
        }
    }
}
