/*
 * Models the rows of an account list as a closed set. A row is either a section header or a
 * product with a serial, model, click action and loading flag; registered products also carry an
 * optional illustration.
 */
package io.zalvaro.blaze.settings.account.info

import io.zalvaro.blaze.common.view.image.ProductIllustration

sealed interface AccountItem {
    data class Section(val title: String) : AccountItem
    sealed interface Product : AccountItem {
        val serial: String
        val model: String
        /**
         * Part of data-class equality, so items whose onClick values differ count as changed
         * content.
         */
        val onClick: () -> Unit
        val isLoading: Boolean

        data class Registered(
            override val serial: String,
            override val model: String,
            override val onClick: () -> Unit,
            override val isLoading: Boolean,
            val illustration: ProductIllustration?
        ) : Product
        data class Other(
            override val serial: String,
            override val model: String,
            override val onClick: () -> Unit,
            override val isLoading: Boolean
        ) : Product
    }
}
