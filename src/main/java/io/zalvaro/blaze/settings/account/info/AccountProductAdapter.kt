/*
 * Shows account rows in a RecyclerView and diffs each submitted list with AccountItemDiffCallback.
 * Each row subtype maps to a view-type code, and that code picks which holder to inflate. Binding
 * then dispatches on the holder's class to an extension that copies the row's fields into that
 * holder's setup. Codes, holders and row subtypes must stay paired, because each bind extension
 * silently ignores rows of the wrong subtype.
 */
package io.zalvaro.blaze.settings.account.info

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.bigwilliestyle.holder.SectionHeaderViewHolder
import io.zalvaro.blaze.common.view.holder.RegisteredProductViewHolder
import io.zalvaro.blaze.common.view.holder.UnregisteredProductViewHolder

class AccountProductAdapter: ListAdapter<AccountItem, RecyclerView.ViewHolder>(AccountItemDiffCallback) {

    /**
     * The codes only need to be distinct. They link getItemViewType to onCreateViewHolder.
     */
    companion object {
        private const val REGISTERED_PRODUCT = 0
        private const val OTHER_PRODUCT = 1
        private const val SECTION = 2
    }

    /**
     * The when is exhaustive over the sealed hierarchy, so a new AccountItem subtype will not
     * compile until it gets a code here.
     */
    override fun getItemViewType(position: Int): Int = when(val item = currentList[position]) {
        is AccountItem.Product.Other -> OTHER_PRODUCT
        is AccountItem.Product.Registered -> REGISTERED_PRODUCT
        is AccountItem.Section -> SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            REGISTERED_PRODUCT -> RegisteredProductViewHolder.inflate(parent)
            OTHER_PRODUCT -> UnregisteredProductViewHolder.inflate(parent)
            SECTION -> SectionHeaderViewHolder.inflate(parent)
            // Unknown view types get an empty placeholder view
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        val item = currentList.getOrNull(position) ?: return
        // A holder that matches no branch, such as the placeholder built for unknown codes, gets
        // no binding.
        when {
            holder is SectionHeaderViewHolder -> {
                holder.bind(item)
            }
            holder is UnregisteredProductViewHolder -> {
                holder.bind(item)
            }
            holder is RegisteredProductViewHolder -> {
                holder.bind(item)
            }
        }
    }

    private fun SectionHeaderViewHolder.bind(item: AccountItem) {
        // A row of another subtype returns without calling setup, so nothing is written to the
        // holder.
        if (item !is AccountItem.Section) return
        with(item) {
            setup(title = title)
        }
    }

    private fun UnregisteredProductViewHolder.bind(item: AccountItem) {
        if (item !is AccountItem.Product.Other) return
        with(item) {
            setup(
                serial = serial,
                model = model,
                isLoading = isLoading,
                onClick = onClick
            )
        }
    }

    private fun RegisteredProductViewHolder.bind(item: AccountItem) {
        if (item !is AccountItem.Product.Registered) return
        with(item) {
            // The illustration may be null, and it is passed to setup as it stands.
            setup(
                productIllustration = illustration,
                serial = serial,
                model = model,
                isLoading = isLoading,
                onClick = onClick
            )
        }
    }
}
