/*
 * Presenter contract for the overall setup flow; attach can narrow the scan to a product family,
 * allow legacy products, or target one serial.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSetupScreen
import io.zalvaro.myfavoritethings.product.ProductType

interface IPCSetupPresenter {
    fun attach(view: IPCSetupScreen,
               productFamilyToSetup : ProductType.Family? = null,
               allowLegacyProducts : Boolean = false,
               serial : String? = null)

    fun detach()

    fun onPermissionsChanged()

    fun onBackPressed()

}
