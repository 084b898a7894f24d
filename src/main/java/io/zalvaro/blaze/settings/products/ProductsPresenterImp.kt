/*
 * Builds the product settings list from the topology and keeps it current while a screen is
 * attached. attach renders at once and then re-renders on topology events. detach disposes those
 * subscriptions and drops the view, after which updateView does nothing. Each render rebuilds the
 * whole list. It holds one header and one item per configured system, sorted by name, then an
 * accessories header and the accessory items when any exist. Clicks go back to the attached view
 * by id.
 */
package io.zalvaro.blaze.settings.products

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.common.resources.drawable.getProductIllustration
import io.zalvaro.blaze.common.resources.drawable.getSystemIllustration
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ProductsPresenterImp(
  private val topologyManager: TopologyManager,
  private val resourcesProvider: ResourcesProvider
) : ProductsPresenter {

  /**
   * Null while detached. Every view call goes through it, so click callbacks and renders that run
   * after detach are ignored.
   */
  private var view: ProductsScreen? = null
  /**
   * Holds each subscription opened by attach so that detach can dispose all of them.
   */
  private val watchers = mutableListOf<Disposable>()

  /**
   * A burst of topology events less than 100 ms apart yields one updateView, 100 ms after the last
   * event. It runs on the main thread because it touches the view.
   */
  override fun attach(view: ProductsScreen) {
    this.view = view

    // Renders the current topology right away, so the screen is filled before any topology event
    // arrives.
    updateView()

    // Start watching topology events
    topologyManager.observe
      .debounce(100, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { updateView() }
      .let { watchers.add(it) }
  }

  override fun detach() {
    // Disposing first stops every pending update. Clearing afterwards keeps a later detach from
    // disposing the same subscriptions again.
    watchers.forEach { it.dispose() }
    watchers.clear()
    this.view = null
  }

  private fun updateView() {
    val view = view ?: return

    mutableListOf<ProductSettingItem>()
      .apply {
        // Accessories are collected first so that their section header can be skipped when there
        // are none, yet they are appended after the systems.
        val accessories = getAccessorySettingItems()

        addAll(getSystemSettingItems())

        if (accessories.isNotEmpty()) {
          val header = resourcesProvider.getString(R.string.generalSettings_myProduct_accessoriesSection)
          add(ProductSettingItem.Header(header))
          addAll(accessories)
        }
      }
      .also { view.updateSettingItems(it) }
  }

  private fun getSystemSettingItems(): List<ProductSettingItem> {
    // Sorting on the lowercased name makes the order case-insensitive. Systems named beta and
    // Alpha come out as the Alpha header and item, then the beta header and item.
    return topologyManager.configuredSystems.values
      .sortedBy { it.name.lowercase() }
      .flatMap { system ->
        mutableListOf<ProductSettingItem>().apply {
          val header = ProductSettingItem.Header(system.name)
          // The name falls back to an empty string when getProductName finds no model name for
          // this system.
          val systemItem = ProductSettingItem.Product.System(
            id = system.id,
            name = getProductName(system) ?: "",
            onClick = { onSystemClicked(system) },
            illustration = topologyManager.getSystemIllustration(system.id),
            issue = getIssue(system)
          )
          add(header)
          add(systemItem)
        }
      }
  }

  /**
   * Only devices whose product type is ProductType.Accessory are kept. requireNotNull throws
   * IllegalArgumentException if any of them has no product illustration.
   */
  private fun getAccessorySettingItems(): List<ProductSettingItem.Product.Accessory> {
    return topologyManager.configuredDevices.values
      .filter { isAccessory(it) }
      .map { accessory ->
        ProductSettingItem.Product.Accessory(
          id = accessory.id,
          name = accessory.productType.genericModelName,
          onClick = { onAccessoryClicked(accessory) },
          illustration = requireNotNull(topologyManager.getProductIllustration(accessory.id))
        )
      }
  }

  private fun onSystemClicked(system: System) {
    view?.openSystemSettings(system.id)
  }

  private fun onAccessoryClicked(accessory: Device) {
    view?.openAccessorySettings(accessory.id)
  }

  private fun isAccessory(device: Device): Boolean =
    device.productType is ProductType.Accessory

  /**
   * Looks the id up in topologyManager.systems, not configuredSystems, and returns null when it is
   * absent there or has no model name. A Duo gets the stereo role label in parentheses after the
   * model. The when lists every other type, so a new System.Type stops this from compiling.
   */
  private fun getProductName(system: System): String? {
    return topologyManager.systems[system.id]
      ?.productType
      ?.genericModelName
      ?.let { model ->
        // When a system is a stereo pair, show generic model name + "(stereo)"
        when (system.type) {
          System.Type.Duo -> "$model (${resourcesProvider.getString(R.string.role_stereo)})"
          System.Type.Multi, System.Type.Solo, System.Type.Surround, System.Type.Loop -> model
        }
      }
  }

  /**
   * Returns null when every device of the system is available. Otherwise it takes the role
   * opposite to the first available device, e.g. a Duo with one reachable device, and appends a
   * bullet and the missing-speaker label. With no device available the role part is empty, so the
   * text starts with the bullet.
   */
  private fun getIssue(system: System): String? {
    val systemDevices = topologyManager.getAvailableSystemDevices(system)

    if (systemDevices.size == system.devices.size) {
      return null
    }

    return systemDevices.firstOrNull()
      ?.role
      ?.opposite
      ?.let { resourcesProvider.getString(it) }
      .orEmpty() + " • " + resourcesProvider.getString(R.string.systemSettings_speakerMissingItem)
  }
}
