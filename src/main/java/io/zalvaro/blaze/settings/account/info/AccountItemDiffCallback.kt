/*
 * Tells the list diff when two account rows are the same row and when their content changed. Rows
 * match by subtype plus title for sections or serial for products; content uses data-class
 * equality.
 */
package io.zalvaro.blaze.settings.account.info

import androidx.recyclerview.widget.DiffUtil

object AccountItemDiffCallback : DiffUtil.ItemCallback<AccountItem>() {

    override fun areItemsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean {
        if (newItem is AccountItem.Section && oldItem is AccountItem.Section &&
            oldItem.title == newItem.title
        ) {
            return true
        }

        if (newItem is AccountItem.Product.Registered && oldItem is AccountItem.Product.Registered &&
            newItem.serial == oldItem.serial
        ) {
            return true
        }

        if (newItem is AccountItem.Product.Other && oldItem is AccountItem.Product.Other &&
            newItem.serial == oldItem.serial
        ) {
            return true
        }

        // Mixed subtypes never match, so a serial moving between Other and Registered becomes a
        // removal plus an insertion.
        return false
    }

    override fun areContentsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean =
        oldItem == newItem
}
