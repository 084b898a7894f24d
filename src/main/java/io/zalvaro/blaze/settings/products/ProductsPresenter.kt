/*
 * attach hands the presenter its screen, and detach releases it.
 */
package io.zalvaro.blaze.settings.products

interface ProductsPresenter {

  fun attach(view: ProductsScreen)

  fun detach()
}
