/*
 * Presenter contract: attach to a screen for one device, detach again, and identify the product.
 */
package io.zalvaro.blaze.home.settings.info

import java.util.UUID

interface ProductInfoPresenter {
    fun attach(view: ProductInfoScreen, deviceId: UUID)
    fun detach()
    fun onClickIdentifyProduct()
}
