/*
 * Contract for the product-info view: render one full ProductState snapshot and close on request,
 * with an optional picture.
 */
package io.zalvaro.blaze.home.settings.info

import androidx.annotation.DrawableRes

interface ProductInfoScreen {

    fun setProductState(state: ProductState)
    fun dismiss()

    data class ProductState(
        val name: String,
        val serial: String,
        val firmware: String,
        val ipAddresses: List<String>,
        @DrawableRes val pictureRes: Int?
    )
}
