/*
 * Base presenter that builds the state of the device naming screen. Subclasses supply a default
 * name, a product type and an availability check. getState pairs the name with the product's
 * closeup illustration and a validation status. Validation runs its checks in a fixed order and
 * returns the first failure, carrying a message from resourcesProvider.
 */
package io.zalvaro.blaze.common.flow.presenter

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.allowedInTopologyName
import io.zalvaro.blaze.common.flow.fragment.DeviceNameSelectionFragment
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

abstract class DeviceNameSelectionPresenter(
    private val resourcesProvider: ResourcesProvider,
) {
    abstract val defaultName: String

    abstract val productType: ProductType

    abstract fun isNameAvailable(
        name: String,
    ): Boolean

    /**
     * On first attach the passed name is ignored, and defaultName is shown and validated instead.
     */
    protected fun getState(name: String, isFirstAttach: Boolean): DeviceNameSelectionFragment.State {
        val stateName = if (isFirstAttach) defaultName else name
        return DeviceNameSelectionFragment.State(
            name = stateName,
            productIllustrationRes = productType.illustrationRes(
                ProductIllustrationType.CLOSEUP
            ),
            currentNameStatus = getNameStatus(stateName)
        )
    }

    /**
     * Checks run in this order: blank, too long, unavailable, disallowed character. For example, a
     * 41-character name fails on length, and isNameAvailable is never called for it. A name of
     * only spaces counts as blank and gets an empty message.
     */
    private fun getNameStatus(
        name: String,
    ): DeviceNameSelectionFragment.NameStatus {
        if (name.isBlank()) return DeviceNameSelectionFragment.NameStatus.NameInvalid("")
        // length counts UTF-16 chars, so a character outside the basic plane uses two of the 40.
        if (name.length > characterLimit) {
            return DeviceNameSelectionFragment.NameStatus.NameInvalid(
                resourcesProvider.getString(
                    R.string.setup_defineRoom_textFieldError,
                    characterLimit,
                )
            )
        }
        if (!isNameAvailable(name)) {
            return DeviceNameSelectionFragment.NameStatus.NameInvalid(
                resourcesProvider.getString(R.string.systemSettings_renameError_toast)
            )
        }
        // Returns on the first disallowed char, so the rest of the name is not checked.
        name.forEach { char ->
            if (!allowedInTopologyName(char, productType)) {
                return DeviceNameSelectionFragment.NameStatus.NameInvalid(
                    resourcesProvider.getString(R.string.setup_defineRoom_textFieldError_invalidCharacter)
                )
            }
        }
        return DeviceNameSelectionFragment.NameStatus.NameValid
    }

    companion object {
        /**
         * Also passed into the length error string as its format argument.
         */
        const val characterLimit = 40
    }
}
