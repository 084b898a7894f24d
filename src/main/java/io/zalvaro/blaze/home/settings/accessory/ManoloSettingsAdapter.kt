/*
 * Shows a fixed list of twelve device settings rows: the name and target, four source rows, two
 * advanced redirects and a product-info row. Rows are tied to positions. getItemViewType maps each
 * index to a holder kind, onCreateViewHolder inflates that kind from its ordinal, and
 * onBindViewHolder fills the row from the two settings fields and forwards user actions to the
 * public listener properties. The two update methods replace a field and redraw every row, so
 * callers set listeners once and then push new state through these methods.
 */
package io.zalvaro.blaze.home.settings.accessory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.ValueVerticalViewHolder
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.views.DigitalSettingsHolder
import io.zalvaro.blaze.home.settings.views.LineSettingsHolder
import io.zalvaro.blaze.home.settings.views.PhonoSettingsHolder
import io.zalvaro.blaze.home.settings.views.RedirectToSettingHolder
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.liveislife.manolo.client.SourceType

/**
 * Both settings fields are read only at bind time; a null activeSourceSettings makes all four
 * source rows render disabled.
 */
class ManoloSettingsAdapter(
    private var generalSettings: ManoloGeneralSettings,
    private var activeSourceSettings: ManoloSourceSettings?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.Settings.Accessory.ManoloSettingsAdapter"
    }

    /**
     * The ordinal of each constant is the integer view type passed between getItemViewType and
     * onCreateViewHolder, so both sides stay consistent even if constants are reordered.
     */
    private enum class ViewHolderType {
        SectionTitle,
        SettingValue,
        PhonoSettings,
        LineSettings,
        DigitalSettings,
        Redirection,
        Empty
    }

    /**
     * Bound click lambdas look up these properties with ?.invoke when the row is tapped, not when
     * it is bound, so assigning a listener after binding still works and a null listener makes the
     * tap do nothing.
     */
    var clickNameListener: (() -> Unit)? = null

    var clickTargetPlayerListener: (() -> Unit)? = null

    /**
     * Receives the source of the tapped row: PHONO at position 3, LINE at 4, DIGITAL_LEFT at 5,
     * DIGITAL_RIGHT at 6.
     */
    var sourceSelectionListener: ((SourceType) -> Unit)? = null
    var setPhonoSensitivityListener: ((Long) -> Unit)? = null
    var resetPhonoSensitivityListener: (() -> Unit)? = null
    var setLineSensitivityListener: ((Long) -> Unit)? = null
    var resetLineSensitivityListener: (() -> Unit)? = null
    var digitalLeftAutoswitchListener: ((Boolean) -> Unit)? = null
    var digitalRightAutoswitchListener: ((Boolean) -> Unit)? = null

    var clickNetworkInterfacesListener: (() -> Unit)? = null
    var clickLatencyListener: (() -> Unit)? = null
    var clickProductInfoListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val viewType = when (position) {
            0 -> ViewHolderType.SettingValue
            // When the target is empty, position 1 becomes an EmptyHolder; the bind branch's as?
            // ValueVerticalViewHolder cast then yields null, so nothing is set on that row.
            1 -> if (generalSettings.target.isNotEmpty()) ViewHolderType.SettingValue else ViewHolderType.Empty
            2 -> ViewHolderType.SectionTitle
            3 -> ViewHolderType.PhonoSettings
            4 -> ViewHolderType.LineSettings
            // Positions 5 and 6 share one holder kind; onBindViewHolder decides whether the row
            // acts as the left or the right digital input.
            5 -> ViewHolderType.DigitalSettings
            6 -> ViewHolderType.DigitalSettings
            7 -> ViewHolderType.SectionTitle
            8 -> ViewHolderType.Redirection
            9 -> ViewHolderType.Redirection
            10 -> ViewHolderType.SectionTitle
            11 -> ViewHolderType.Redirection
            else -> ViewHolderType.Empty
        }
        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewHolderType.values().getOrNull(viewType)) {
            // An integer with no matching constant, where getOrNull returns null, falls back to an
            // empty row instead of throwing.
            null,
            ViewHolderType.Empty -> EmptyHolder.inflate(parent)
            ViewHolderType.SectionTitle -> SectionTitleHolder.inflate(parent)
            ViewHolderType.SettingValue -> ValueVerticalViewHolder.inflate(parent)
            ViewHolderType.PhonoSettings -> PhonoSettingsHolder.inflate(parent)
            ViewHolderType.LineSettings -> LineSettingsHolder.inflate(parent)
            ViewHolderType.DigitalSettings -> DigitalSettingsHolder.inflate(parent)
            ViewHolderType.Redirection -> RedirectToSettingHolder.inflate(parent)
        }

    /**
     * The with block lets getString resolve against the row view's resources. Every branch casts
     * with as?, so a holder of the wrong kind is silently left unbound rather than crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { with(holder.itemView.resources) {
        when (position) {
            0 -> (holder as? ValueVerticalViewHolder)?.let { h ->
                h.setup(getString(R.string.manoloSettings_nameItem), generalSettings.name)
                h.setClickListener {clickNameListener?.invoke() }
            }
            1 -> (holder as? ValueVerticalViewHolder)?.let { h ->
                h.setup(getString(R.string.manoloSettings_roomItem), generalSettings.target)
                h.setClickListener { clickTargetPlayerListener?.invoke() }
            }
            2 -> (holder as? SectionTitleHolder)?.let { h ->
                h.titleView.setText(R.string.manoloSettings_sourcesSection)
            }
            3 -> (holder as? PhonoSettingsHolder)?.let { h ->
                val settings = activeSourceSettings
                // Only the row matching the active type is enabled; for example, with LineSettings
                // active, position 3 calls setAsDisabled and position 4 calls setAsEnabled.
                when (settings) {
                    is PhonoSettings -> h.setAsEnabled(settings)
                    else -> h.setAsDisabled()
                }

                // Listeners are reassigned on every bind because recycled holders may carry
                // lambdas from an earlier position.
                h.selectionListener = { sourceSelectionListener?.invoke(SourceType.PHONO) }
                h.resetValueListener = { resetPhonoSensitivityListener?.invoke() }
                h.valueChangeListener = { setPhonoSensitivityListener?.invoke(it) }
            }
            4 -> (holder as? LineSettingsHolder)?.let { h ->
                val settings = activeSourceSettings
                when (settings) {
                    is LineSettings -> h.setAsEnabled(settings)
                    else -> h.setAsDisabled()
                }

                h.selectionListener = { sourceSelectionListener?.invoke(SourceType.LINE) }
                h.resetValueListener = { resetLineSensitivityListener?.invoke() }
                h.valueChangeListener = { setLineSensitivityListener?.invoke(it) }
            }
            5 -> (holder as? DigitalSettingsHolder)?.let { h ->
                val settings = activeSourceSettings
                // The disabled state has separate left and right variants, since the same holder
                // class serves both digital rows.
                when (settings) {
                    is DigitalLeftSettings -> h.setAsEnabled(settings)
                    else -> h.setAsDisabledLeft()
                }

                h.selectionListener = { sourceSelectionListener?.invoke(SourceType.DIGITAL_LEFT) }
                h.toggleAutoswitchListener = { digitalLeftAutoswitchListener?.invoke(it) }
            }
            6 -> (holder as? DigitalSettingsHolder)?.let { h ->
                val settings = activeSourceSettings
                when (settings) {
                    is DigitalRightSettings -> h.setAsEnabled(settings)
                    else -> h.setAsDisabledRight()
                }

                h.selectionListener = { sourceSelectionListener?.invoke(SourceType.DIGITAL_RIGHT) }
                h.toggleAutoswitchListener = { digitalRightAutoswitchListener?.invoke(it) }
            }
            7 -> (holder as? SectionTitleHolder)?.let { h ->
                h.titleView.setText(R.string.manoloSettings_advancedSettingsSection)
            }
            8 -> (holder as? RedirectToSettingHolder)?.let { h ->
                h.setup(getString(R.string.manoloSettings_networkItem), "")
                h.clickListener = { clickNetworkInterfacesListener?.invoke() }
            }
            9 -> (holder as? RedirectToSettingHolder)?.let { h ->
                h.setup(getString(R.string.systemSettings_lowLatency_header2), "")
                h.clickListener = { clickLatencyListener?.invoke() }
            }
            10 -> (holder as? SectionTitleHolder)?.let { h ->
                h.titleView.setText(R.string.systemSettings_productSection)
            }
            11 -> (holder as? RedirectToSettingHolder)?.let { h ->
                h.setup(getString(R.string.systemSettings_productInfoItem), "")
                h.clickListener = { clickProductInfoListener?.invoke() }
            }
        }
    } }

    fun updateGeneralSettings(settings: ManoloGeneralSettings) {
        generalSettings = settings
        // notifyDataSetChanged rebinds all rows and reruns getItemViewType, so a target that
        // becomes empty or non-empty swaps the holder at position 1.
        notifyDataSetChanged()
    }

    fun updateActiveSource(settings: ManoloSourceSettings?) {
        activeSourceSettings = settings
        // Passing null clears the active source and leaves every source row disabled after the
        // redraw.
        notifyDataSetChanged()
    }

    /**
     * The count is fixed at 12 and matches positions 0 through 11, so adding a row means changing
     * getItemViewType, onBindViewHolder and this value together.
     */
    override fun getItemCount(): Int = 12
}
