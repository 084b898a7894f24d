/*
 * Screen-side operations the presenter calls: render the item list and open destinations.
 */
package io.zalvaro.blaze.settings.general

interface GeneralSettingsView {
    fun setup(items: List<GeneralSettingsItem>)
    fun showMyProducts()
    fun showUserAccount()
    fun showSetupFlow()
    fun showProductUpdate()
    fun showHelp()
    fun showAppRating()
    fun showAbout()
}
