/*
 * Entry point and model for the group manager dialog. The companion show opens
 * GroupManagerDialogImp with the target group id in its arguments bundle. The nested sealed types
 * describe each system listed in the dialog and the commands it can emit.
 */
package io.zalvaro.blaze.groupmanager

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import io.zalvaro.blaze.common.args.setGroupId
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

interface GroupManagerDialog {
    companion object {
        /**
         * This returns silently once state is saved, because committing then would throw, or when
         * a GroupManagerDialogImp is already attached, so repeated calls show at most one dialog.
         */
        fun show(targetGroupId: UUID, fragmentManager: FragmentManager) {
            if (fragmentManager.isStateSaved) return
            if (fragmentManager.fragments.any { it is GroupManagerDialogImp }) return

            // showNow commits synchronously, so the new dialog is already in fragments when this
            // returns, and an immediate second call hits the duplicate check.
            GroupManagerDialogImp()
                .apply {
                    arguments = Bundle().apply {
                        setGroupId(targetGroupId)
                    }
                }
                .showNow(fragmentManager, null)
        }
    }

    /**
     * MissingLeader carries only the request flag. Available systems add identity and product
     * details.
     */
    sealed interface System {
        val isRequestOngoing: Boolean

        data class MissingLeader(override val isRequestOngoing: Boolean) : System

        sealed interface Available : System {
            val id: UUID
            val name: String
            val productFamily: ProductType.Family
            val productTypes: List<ProductType>
        }

        /**
         * An Outsider is not in the group and reports its active source type, which may be null.
         */
        data class Outsider(
            override val id: UUID,
            override val name: String,
            override val productFamily: ProductType.Family,
            override val productTypes: List<ProductType>,
            override val isRequestOngoing: Boolean,
            val activeSource: Source.Type?,
        ) : Available

        /**
         * A Member adds its leader role and whether it may be removed.
         */
        data class Member(
            override val id: UUID,
            override val name: String,
            override val productFamily: ProductType.Family,
            override val productTypes: List<ProductType>,
            override val isRequestOngoing: Boolean,
            val isGroupLeader: Boolean,
            val isRemovable: Boolean,
        ) : Available
    }

    sealed interface Command {
        /**
         * A single stateless command, so it is declared as a data object.
         */
        data object OpenSpotify : Command
    }
}
