/*
 * Builds the account screen state from the current user and the device topology, and runs the
 * newsletter and product register or unregister requests. Each request is observed on the main
 * thread with errors turned into completion, and every completion calls updateState, which pushes
 * a fresh AccountInfoUiState to the attached screen. In-flight product requests are tracked per
 * serial in registerWatchers, and a row is marked loading exactly while its serial has an entry
 * there. Once detach runs, updateState does nothing and pending requests are cancelled.
 */
package io.zalvaro.blaze.settings.account.info

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The UI state is never cached: it is rebuilt from userManager and topologyManager on attach,
 * when a product request starts and whenever a request finishes.
 */
class AccountInfoPresenterImp(
    private val userManager: UserManager,
    private val resourcesProvider: ResourcesProvider,
    private val topologyManager: TopologyManager
) : AccountInfoPresenter {

    private var view: AccountInfoScreen? = null

    /**
     * Only one newsletter request is observed at a time, because a new toggle disposes the
     * previous one.
     */
    private var newsletterTask: Disposable? = null
    /**
     * Keyed by product serial, with an entry held from the moment a request starts until it
     * terminates.
     */
    private val registerWatchers = mutableMapOf<String, Disposable>()

    // region AccountInfoPresenter
    override fun attach(screen: AccountInfoScreen) {
        view = screen
        updateState()
    }

    override fun detach() {
        view = null
        newsletterTask?.dispose()

        registerWatchers.values.forEach(Disposable::dispose)
        // Disposed watchers never terminate, so they would otherwise stay marked as updating
        registerWatchers.clear()
    }

    override fun onClickLogOut() {
        userManager.user.logout()
        view?.resetAppNavigationStack()
    }

    override fun onToggleNewsletter(toggled: Boolean) {
        newsletterTask?.dispose()
        // Errors are swallowed, so after a failure the refresh simply shows whatever
        // hasSubscribedNewsletter reports.
        newsletterTask = userManager.user.subscribeNewsletter(toggled)
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe(::updateState)
    }
    // endregion

    // region Privates
    private fun updateState() {
        // Returns early when detached, so late request completions do not reach a screen that is
        // gone.
        val view = view ?: return

        val accountItems = mutableListOf<AccountItem>()
        // Each group gets a header only when it has items, so with no configured devices outside
        // the account only the registered section appears.
        if (getRegisteredProducts().isNotEmpty()) {
            accountItems += AccountItem.Section(resourcesProvider.getString(R.string.account_loggedIn_registeredProductsSection))
            accountItems += getRegisteredProducts()
        }
        if (getUnregisteredProducts().isNotEmpty()) {
            accountItems += AccountItem.Section(resourcesProvider.getString(R.string.account_loggedIn_otherProductSection))
            accountItems += getUnregisteredProducts()
        }

        view.setState(
            AccountInfoUiState(
                firstName = userManager.user.firstName(),
                lastName = userManager.user.lastName(),
                email = userManager.user.email(),
                isSubscribedNewsletter = userManager.user.hasSubscribedNewsletter(),
                accountItems = accountItems.toList()
            )
        )
    }

    private fun registerProduct(serial: String) {
        // doOnTerminate runs before the completion reaches subscribe, so the entry is already
        // removed when updateState rebuilds the row, which clears its loading flag.
        registerWatchers[serial] = userManager.user.registerProduct(serial).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .doOnTerminate { registerWatchers.remove(serial) }
            .subscribe(::updateState)
        // This immediate refresh shows the row as loading, since its serial is now in
        // registerWatchers.
        updateState()
    }

    private fun unregisterProduct(serial: String) {
        registerWatchers[serial] = userManager.user.unregisterProduct(serial).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .doOnTerminate { registerWatchers.remove(serial) }
            .subscribe(::updateState)
        updateState()
    }

    private fun getRegisteredProducts(): List<AccountItem.Product.Registered> {
        // Only account products whose serial maps to a HomeProduct are listed, and account
        // products of other types appear in neither group.
        return userManager.user.products().entries
            .filter { ProductType.fromSerial(it.key) is ProductType.HomeProduct }
            .map { buildRegisteredProduct(it.key) }
    }

    private fun getUnregisteredProducts(): List<AccountItem.Product.Other> {
        val registered = userManager.user.products().keys
        // Keeps topology devices whose serial is not already a key of the user's products, and
        // these rows register the device when tapped.
        return topologyManager.configuredDevices
            .toMutableMap()
            .values
            .filter { registered.none { r -> r == it.serial } }
            .map { buildOtherProduct(it.serial) }
    }

    private fun buildRegisteredProduct(serial: String): AccountItem.Product.Registered {
        val type = ProductType.fromSerial(serial)
        // For example, model M with color C shows as two lines, M and C, and without a color only
        // M is shown.
        val displayName =
            if (type.color != null) {
                "${type.modelName}\n${type.color}"
            } else {
                type.modelName
            }
        return AccountItem.Product.Registered(
            serial = serial,
            model = displayName,
            isLoading = registerWatchers[serial] != null,
            onClick = { unregisterProduct(serial) },
            illustration = type.toProductIllustration()
        )
    }

    private fun buildOtherProduct(serial: String): AccountItem.Product.Other {
        val type = ProductType.fromSerial(serial)
        val displayName =
            if (type.color != null) {
                "${type.modelName}\n${type.color}"
            } else {
                type.modelName
            }
        return AccountItem.Product.Other(
            serial = serial,
            model = displayName,
            isLoading = registerWatchers[serial] != null,
            onClick = { registerProduct(serial) }
        )
    }

    private fun ProductType.toProductIllustration(): ProductIllustration? {
        // Yields null when the type has no illustration resource, and otherwise the icon is drawn
        // untinted.
        illustrationRes()?.let {
            return ProductIllustration(
                iconRes = it,
                isTintedIcon = false
            )
        }
        return null
    }
    // endregion
}
