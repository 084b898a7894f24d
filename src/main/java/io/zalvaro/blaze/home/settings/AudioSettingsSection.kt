/*
 * Builds the four-row audio block of a settings list: a title, an equalization row, a stereo
 * balance row and a night-mode switch, each shown according to the states passed to the
 * constructor. Positions are fixed. getRowType picks a view type for each position,
 * onCreateViewHolder inflates the matching holder and routes its tap or toggle to the section's
 * listener, and onBindViewHolder fills in the text by position. Unavailable rows keep their slot
 * as an empty holder.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.views.RedirectToSettingHolder
import io.zalvaro.blaze.home.settings.views.SettingSwitchHolder
import io.zalvaro.blaze.installation.EqualizationState
import io.zalvaro.blaze.installation.NightModeState
import io.zalvaro.blaze.installation.getTitleStringRes
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.tellmemore.LogTag

class AudioSettingsSection(
    private val nightModeState: NightModeState,
    private val equalizationState: EqualizationState,
    private val isBalanceAvailable: Boolean
) : GenericSection() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.AudioSettingsSection")

        private const val VIEW_EMPTY = 0
        private const val VIEW_TITLE = 1
        private const val VIEW_EQUALIZATION = 2
        private const val VIEW_BALANCE = 3
        private const val VIEW_NIGHT_MODE = 4
    }

    interface Listener {
        fun onToggleNightMode(enabled: Boolean)
        fun onOpenEqualizationSettings()
        fun onOpenBalanceSettings()
    }

    var listener: Listener? = null

    /**
     * Fixed at four, so positions 0 to 3 always mean title, equalization, balance and night mode.
     */
    private val rowCount = 4

    override fun getRowCount(): Int {
        return rowCount
    }

    /**
     * Example: night mode Enabled, equalization Unavailable and balance off give TITLE, EMPTY,
     * EMPTY, NIGHT_MODE. Positions outside 0 to 3 also return VIEW_EMPTY, and nothing is logged.
     */
    override fun getRowType(position: Int): Int {
        when (position) {
            // The title depends only on night mode and equalization; isBalanceAvailable is not
            // part of this test.
            0 -> if (nightModeState != NightModeState.Unavailable ||
                equalizationState !is EqualizationState.Unavailable
            ) {
                return VIEW_TITLE
            }

            1 -> if (equalizationState !is EqualizationState.Unavailable) {
                return VIEW_EQUALIZATION
            }

            2 -> if (isBalanceAvailable) {
                return VIEW_BALANCE
            }

            3 ->
                if (nightModeState != NightModeState.Unavailable) {
                    return VIEW_NIGHT_MODE
                }
        }

        return VIEW_EMPTY
    }

    /**
     * Each click or toggle lambda looks up listener when it fires, so the listener can be set
     * after the holders exist; a null listener swallows the event.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TITLE -> SectionTitleHolder.inflate(parent)
        VIEW_EQUALIZATION -> RedirectToSettingHolder.inflate(parent)
            .apply {
                clickListener = {
                    listener?.onOpenEqualizationSettings()
                }
            }
        VIEW_BALANCE -> RedirectToSettingHolder.inflate(parent)
            .apply {
                clickListener = {
                    listener?.onOpenBalanceSettings()
                }
            }
        VIEW_NIGHT_MODE -> SettingSwitchHolder.inflate(parent)
            .apply {
                toggleListener = {
                    listener?.onToggleNightMode(it)
                }
            }
        else -> EmptyHolder.inflate(parent)
    }

    /**
     * Binding is keyed on position and must agree with the position-to-type mapping in getRowType.
     */
    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        val resources = holder.itemView.resources
        when (holder) {
            is SectionTitleHolder -> {
                if (position == 0) {
                    holder.titleView.setText(R.string.systemSettings_audioSettingsSection)
                }
            }

            is RedirectToSettingHolder -> when (position) {
                1 -> {
                    val headline = resources.getString(R.string.systemSettings_equalizerItem)
                    // The preset name is filled in only when equalization is Available with a
                    // selected preset that has a title resource; if any step is missing, the
                    // result is an empty string.
                    val currentPreset = (equalizationState as? EqualizationState.Available)
                        ?.selectedPreset
                    val presetName = currentPreset?.getTitleStringRes()?.let { resources.getString(it) }.orEmpty()
                    holder.setup(headline, presetName)
                }
                2 -> {
                    val headline = resources.getString(R.string.stereoBalance_header)
                    // The balance row gets an empty second text.
                    holder.setup(headline, "")
                }
            }

            is SettingSwitchHolder -> {
                if (position == 3) {
                    val headline = resources.getString(R.string.systemSettings_audioMode_nightModeHeadline)
                    val description =
                        resources.getString(R.string.systemSettings_audioMode_nightModeDescription)
                    // The third argument is true only for Enabled, and the fourth is false only
                    // for NotWritable.
                    holder.setup(
                        headline,
                        description,
                        nightModeState == NightModeState.Enabled,
                        nightModeState != NightModeState.NotWritable
                    )
                }
            }
        }
    }
}
