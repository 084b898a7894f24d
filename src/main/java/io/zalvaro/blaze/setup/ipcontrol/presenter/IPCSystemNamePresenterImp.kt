/*
 * Backs the system naming screen and overrides the default name, product type and name
 * availability check of DeviceNameSelectionPresenter. Its getState turns a typed name into the
 * view state. The name and type come from the device in the SelectSystemName state. Each edit to
 * the name field pushes a fresh state to the view.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.common.flow.presenter.DeviceNameSelectionPresenter
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameScreen
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

class IPCSystemNamePresenterImp(
  private val ipcSetupManager: IPCSetupManager,
  private val topologyManager: TopologyManager,
  resourcesProvider: ResourcesProvider
) : DeviceNameSelectionPresenter(resourcesProvider), IPCSystemNamePresenter {

  private var view: IPCSystemNameScreen? = null

  /**
   * Empty when the state is not SelectSystemName or no serial number is available; otherwise this
   * is the generic model name for that serial.
   */
  override val defaultName get() = (ipcSetupManager.state as? IPCSetupManager.State.SelectSystemName)
    ?.device?.serialNumber?.let { ProductType.fromSerial(it).genericModelName }
    .orEmpty()

  /**
   * Falls back to ProductType.Unknown under the same conditions that make defaultName empty.
   */
  override val productType get() = (ipcSetupManager.state as? IPCSetupManager.State.SelectSystemName)
    ?.device?.serialNumber?.let { ProductType.fromSerial(it) }
    ?: ProductType.Unknown()

  override fun attach(view: IPCSystemNameScreen, name: String, isFirstAttach: Boolean) {
    this.view = view
    refresh(name, isFirstAttach)
  }

  override fun detach() {
    this.view = null
  }

  /**
   * A name is available only if no configured system already has exactly that name. The comparison
   * is case-sensitive, so "Kitchen" is accepted when only "kitchen" exists.
   */
  override fun isNameAvailable(name: String): Boolean {
    val systems = topologyManager.configuredSystems
    return if (systems.isEmpty()) true else systems.all { it.value.name != name }
  }

  override fun onNameFieldChanged(name: String) {
    refresh(name, false)
  }

  override fun onClickNext(name: String) {
    ipcSetupManager.setSystemName(name)
  }

  override fun onClickBack() {
    view?.dismiss()
  }

  /**
   * Does nothing while detached, because view is null then.
   */
  private fun refresh(name: String, isFirstAttach: Boolean) {
    view?.setState(getState(name, isFirstAttach))
  }
}
