/*
 * Contract through which the presenter pushes the finished product's type and whether another
 * product can be set up.
 */
package io.zalvaro.blaze.setup.ipcontrol

import io.zalvaro.myfavoritethings.product.ProductType

interface IPCSetupSuccessScreen {
    fun setState(productType: ProductType, canSetupAnotherProduct: Boolean)
}
