/*
 * Shows a single scrolling list with up to three sections: available players, unavailable systems,
 * and devices that still need setup. Each non-empty section gets a title row. The three backing
 * lists are either replaced wholesale by the refresh methods or edited one player at a time. After
 * each change, refreshRanges recomputes the header positions and index ranges that getItemViewType
 * and onBindViewHolder use to map an adapter position back to a list entry. Row clicks are passed
 * to the constructor callbacks together with the bound item's group id, system id or device.
 */
package io.zalvaro.blaze.home.selector

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.usecase.setup.DeviceInSetupMode
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.lightmyfire.core.topology.model.System

import java.util.UUID

class PlayerSelectorAdapter(
    private val playerClickListener: (UUID) -> Unit,
    private val optionClickListener: (UUID, GroupState.Selector.Action) -> Unit,
    private val coverClickListener: (UUID) -> Unit,
    private val unavailableClickListener: (UUID) -> Unit,
    private val setupClickListener: (DeviceInSetupMode) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    private val playerList: MutableList<GroupState.Selector> = mutableListOf()
    /**
     * Adapter positions occupied by player rows. Set only by refreshRanges, and EMPTY while
     * playerList is empty; the other two ranges follow the same rule.
     */
    private var playerRange: IntRange = IntRange.EMPTY
    private val setupList: MutableList<DeviceInSetupMode> = mutableListOf()
    private var setupRange: IntRange = IntRange.EMPTY
    private val unavailableList: MutableList<System> = mutableListOf()
    private var unavailableRange: IntRange = IntRange.EMPTY

    /**
     * A header position of -1 marks a hidden section, since no adapter position is negative.
     */
    private var availableHeaderPosition: Int = -1
    private var unavailableHeaderPosition: Int = -1
    private var setupHeaderPosition: Int = -1
    /**
     * Cached count that only refreshRanges updates, so every change to a list must be followed by
     * refreshRanges before RecyclerView is notified.
     */
    private var itemCount: Int = 0

    private val TYPE_AVAILABLE_HEADER = 0
    private val TYPE_AVAILABLE = 1
    private val TYPE_UNAVAILABLE_HEADER = 2
    private val TYPE_UNAVAILABLE = 3
    private val TYPE_SETUP_HEADER = 4
    private val TYPE_SETUP = 5
    private val TYPE_UNKNOWN = -1

    /**
     * Headers and ranges never overlap, so at most one branch can match a position. Positions
     * outside every section map to TYPE_UNKNOWN and get an EmptyHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            availableHeaderPosition -> TYPE_AVAILABLE_HEADER
            in playerRange -> TYPE_AVAILABLE
            unavailableHeaderPosition -> TYPE_UNAVAILABLE_HEADER
            in unavailableRange -> TYPE_UNAVAILABLE
            setupHeaderPosition -> TYPE_SETUP_HEADER
            in setupRange -> TYPE_SETUP
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * All three header types share SectionTitleHolder; onBindViewHolder tells them apart by
     * position, not by type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AVAILABLE -> PlayerHolder.inflate(parent)
            TYPE_AVAILABLE_HEADER -> SectionTitleHolder.inflate(parent)
            TYPE_UNAVAILABLE -> UnavailableSystemHolder.inflate(parent)
            TYPE_UNAVAILABLE_HEADER -> SectionTitleHolder.inflate(parent)
            TYPE_SETUP -> SetupDeviceHolder.inflate(parent)
            TYPE_SETUP_HEADER -> SectionTitleHolder.inflate(parent)
            else -> EmptyHolder.inflate(parent)
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlayerHolder -> {
                // The list index is the position minus the section start; with players at 1..3,
                // position 2 gives index 1. getOrNull returns early and leaves the holder unbound
                // if the index falls outside the list.
                val item = playerList.getOrNull(position - playerRange.first) ?: return
                holder.setupView(item)
                // Listeners are reassigned on every bind so that a recycled holder reports the
                // item now shown, not the one it held before.
                holder.clickListener = {
                    playerClickListener.invoke(item.groupId)
                }
                holder.optionListener = {
                    optionClickListener.invoke(item.groupId, item.action)
                }
                holder.coverListener = {
                    coverClickListener.invoke(item.groupId)
                }
            }
            is UnavailableSystemHolder -> {
                val item = unavailableList.getOrNull(position - unavailableRange.first) ?: return
                holder.setupView(item)
                holder.clickListener = { unavailableClickListener.invoke(item.id) }
            }
            is SetupDeviceHolder -> {
                val item = setupList.getOrNull(position - setupRange.first) ?: return
                holder.setupView(item)
                holder.clickListener = { setupClickListener.invoke(item) }
            }
            is SectionTitleHolder -> {
                // The header text is picked by position, because the view type alone cannot tell
                // which section the title belongs to.
                when (position) {
                    availableHeaderPosition -> holder.titleView.setText(R.string.groupSelector_unavailableSystems_section1)
                    unavailableHeaderPosition -> holder.titleView.setText(R.string.groupSelector_unavailableSystems_section3)
                    setupHeaderPosition -> holder.titleView.setText(R.string.groupSelector_finishSetup_section)
                    else -> holder.titleView.text = ""
                }
            }
        }
    }

    /**
     * Copies the three lists into the adapter's own lists and rebuilds every position.
     */
    fun refresh(
        playerStateList: List<GroupState.Selector>,
        systemsNotAvailable: List<System>,
        setupStateList: List<DeviceInSetupMode>,
    ) {
        playerList.clear()
        playerList.addAll(playerStateList)
        unavailableList.clear()
        unavailableList.addAll(systemsNotAvailable)
        setupList.clear()
        setupList.addAll(setupStateList)

        refreshRanges()
        notifyDataSetChanged()
    }

    /**
     * Replaces only the unavailable section; the sections after it shift, so everything is
     * rebound.
     */
    fun refreshUnavailableSystems(systems: List<System>) {
        unavailableList.clear()
        unavailableList.addAll(systems)
        refreshRanges()
        notifyDataSetChanged()
    }

    fun refreshSetupStates(setupStateList: List<DeviceInSetupMode>) {
        setupList.clear()
        setupList.addAll(setupStateList)
        refreshRanges()
        notifyDataSetChanged()
    }

    /**
     * An unknown group id is appended to the player section, which shifts the later sections and
     * needs a full refresh. A known id is replaced in place; the count is unchanged, so only that
     * row is notified. For example, index 2 with playerRange 1..3 updates position 3.
     */
    fun updatePlayerItem(newState: GroupState.Selector) {
        val index = playerList.indexOfFirst { it.groupId == newState.groupId }
        // indexOfFirst returns -1 when no player matches, which lands in the append branch.
        if (index !in 0 until playerList.size) {
            playerList.add(newState)
            refreshRanges()
            notifyDataSetChanged()
        } else {
            playerList.removeAt(index)
            playerList.add(index, newState)
            notifyItemChanged(playerRange.first + index, Unit)
        }
    }

    fun removePlayerItem(playerNodeId: UUID) {
        val index = playerList.indexOfFirst { it.groupId == playerNodeId }
        // Removing an id that is not in the list does nothing.
        if (index !in 0 until playerList.size) return
        playerList.removeAt(index)
        refreshRanges()
        notifyDataSetChanged()
    }

    /**
     * Lays sections out as players, unavailable, setup, each taking one header plus its entries.
     * For example, 2 players, no unavailable systems and 3 setup devices give a header at 0,
     * players at 1..2, the setup header at 3, setup at 4..6, and itemCount 7.
     */
    private fun refreshRanges() {
        itemCount = 0

        if (playerList.isNotEmpty()) {
            availableHeaderPosition = 0
            // 1..lastIndex+1 is the same as 1..size, one position per player after the header at
            // 0.
            playerRange = 1..playerList.lastIndex + 1

            itemCount += playerList.size + 1
        } else {
            availableHeaderPosition = -1
            playerRange = IntRange.EMPTY
        }

        if (unavailableList.isNotEmpty()) {
            unavailableHeaderPosition = itemCount
            val unavailableOffset = itemCount + 1
            // offset..lastIndex+offset covers exactly size positions, starting just after this
            // section's header.
            unavailableRange = unavailableOffset..unavailableList.lastIndex + unavailableOffset

            itemCount += unavailableList.size + 1
        } else {
            unavailableHeaderPosition = -1
            unavailableRange = IntRange.EMPTY
        }

        if (setupList.isNotEmpty()) {
            setupHeaderPosition = itemCount
            val setupOffset = itemCount + 1
            setupRange = setupOffset..setupList.lastIndex + setupOffset

            itemCount += setupList.size + 1
        } else {
            setupHeaderPosition = -1
            setupRange = IntRange.EMPTY
        }
    }
}
