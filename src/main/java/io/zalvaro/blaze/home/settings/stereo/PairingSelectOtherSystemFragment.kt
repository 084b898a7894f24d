/*
 * Shows a single-choice list of systems to pair with a parent system and passes the choice on
 * through pairingActivity. onCreate injects nodeAnalyzer, onCreateView binds the views, and
 * onViewCreated fills contentView with one SystemItem row per system: the parent first as
 * Preselected, then the candidates. A tap on a row passes through the row's own click handler and
 * then onClickedItem, which selects the row, asks for the system to be identified, or shows a
 * toast explaining why it is disabled. The row states in contentView are the only record of the
 * selection, and the Next button reads them back.
 */
package io.zalvaro.blaze.home.settings.stereo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.genericNameRes
import io.zalvaro.blaze.utils.nodeIcon
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.view.NodeIcon
import io.zalvaro.blaze.view.ProductView
import io.zalvaro.tellmemore.LogTag

import java.util.UUID

import javax.inject.Inject

import kotlin.properties.Delegates

class PairingSelectOtherSystemFragment : Fragment() {
    @BindView(R.id.scroll_view)
    lateinit var scrollView: View

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.content)
    lateinit var contentView: LinearLayout

    @BindView(R.id.action_next)
    lateinit var actionNextView: Button

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    /**
     * Row view for one system. Its state sets the alpha, the radio check and the room-name colour,
     * and its systemId is what gets passed on when the row is tapped or chosen.
     */
    private class SystemItem(context: Context, val systemId: UUID) : FrameLayout(context) {

        /**
         * Declaration order matters: onViewCreated sorts rows by ordinal, so NotSelected rows
         * appear before Disabled ones.
         */
        enum class State {
            Preselected,
            Selected,
            NotSelected,
            Disabled
        }

        /**
         * These lookups are lazy because the children exist only after init inflates
         * item_pairing_system into this view.
         */
        private val roomNameView: TextView by lazy { findViewById<TextView>(R.id.room_name) }
        private val deviceNameView: TextView by lazy { findViewById<TextView>(R.id.device_name) }
        private val radioButton: RadioButton by lazy { findViewById<RadioButton>(R.id.radio_button) }
        private val productIconView: ProductView by lazy { findViewById<ProductView>(R.id.product_icon) }

        var clickListener: (() -> Unit)? = null

        /**
         * The handler runs on every assignment, even of the same value, and onViewStateRestored
         * relies on that to reapply visuals. The initial NotSelected value does not run it.
         * Preselected and Disabled both dim the row to 40%, but only Preselected is checked, and
         * only Disabled uses grey text.
         */
        var state: State by Delegates.observable(State.NotSelected) { _, _, newState ->
            when (newState) {
                State.Preselected -> {
                    alpha = .4f
                    radioButton.isChecked = true
                    roomNameView.setTextColor(ResourcesCompat.getColor(resources,
                            R.color.black, null))
                }
                State.Disabled -> {
                    alpha = .4f
                    radioButton.isChecked = false

                    roomNameView.setTextColor(ResourcesCompat.getColor(resources,
                            R.color.medium_gray, null))
                }
                State.Selected -> {
                    alpha = 1f
                    radioButton.isChecked = true

                    roomNameView.setTextColor(ResourcesCompat.getColor(resources,
                            R.color.black, null))
                }
                State.NotSelected -> {
                    alpha = 1f
                    radioButton.isChecked = false

                    roomNameView.setTextColor(ResourcesCompat.getColor(resources,
                            R.color.black, null))
                }
            }
        }

        init {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.item_pairing_system, this, true)

            // The radio button only displays the state, so the row's own listener gets the tap and
            // the check mark follows state alone.
            radioButton.isClickable = false
            radioButton.isFocusable = false
            radioButton.isFocusableInTouchMode = false

            // Only NotSelected is promoted to Selected before the listener runs, so onClickedItem
            // always sees the state after the tap.
            setOnClickListener {
                if (state == State.NotSelected) {
                    state = State.Selected
                }

                clickListener?.invoke()
            }
        }

        fun setup(roomName: String, deviceName: String, productIcon: NodeIcon) {
            roomNameView.text = roomName
            deviceNameView.text = deviceName

            productIconView.showProductIcons(productIcon)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so nodeAnalyzer is ready before onViewCreated calls
        // makeSelectorItem.
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_system_settings_pairing_select, container, false)
        // Binding fills the @BindView fields and wires onClickNext; they can be used only after
        // this call.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentModelInfo = pairingActivity.parentModelInfo
        // Prefers the generic product name resource, then the model name, then empty text. With no
        // parent model info, the product name is empty.
        val parentProductName = parentModelInfo?.genericNameRes()?.let {
            getString(it)
        } ?: parentModelInfo?.modelName() ?: ""
        val parentSystemName = pairingActivity.parentSystem?.name() ?: ""

        subtitleView.text = getString(R.string.systemSettings_createPair_description, parentProductName, parentSystemName)

        // The parent row is added first, and onItemChecked never resets it.
        pairingActivity.parentSystem?.let {
            val selectorItem = makeSelectorItem(it.id(), it.name(), SystemItem.State.Preselected)
            contentView.addView(selectorItem)
        }

        // Only COMPATIBLE systems become selectable; any other compatibility value gives a
        // Disabled row. sortedBy is stable, so rows [A disabled, B compatible, C disabled] are
        // added as B, A, C.
        pairingActivity.systemsAvailableForPairing.map { (system, available) ->
            val state = if (available == NodeAnalyzer.NodeCompatibility.COMPATIBLE) {
                SystemItem.State.NotSelected
            } else {
                SystemItem.State.Disabled
            }
            makeSelectorItem(system.id(), system.name(), state)
        }.sortedBy { it.state.ordinal }.forEach {
            contentView.addView(it)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (0..contentView.childCount).mapNotNull { contentView.getChildAt(it) as? SystemItem }.forEach {
            // Re-set state to get back alpha and radiobutton checked state
            it.state = it.state
        }

        // After a restore, Next is enabled only if some row is Selected; the Preselected parent
        // alone does not count.
        actionNextView.isEnabled = findSelectedItem() != null
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        findSelectedItem()?.let {
            pairingActivity.selectSystem(it.systemId)
        }
    }

    private fun onClickedItem(clickedItem: SystemItem) {
        when (clickedItem.state) {
            SystemItem.State.Preselected -> {
                // Identify the preselected system
                pairingActivity.identifySystem(clickedItem.systemId)
            }
            SystemItem.State.Selected -> {
                // Uncheck the other selectable items
                onItemChecked(clickedItem)

                // Identify the selected system
                pairingActivity.identifySystem(clickedItem.systemId)
            }
            // The reason is looked up again against the parent system rather than taken from the
            // availability list. Only three compatibility values show a message; any other value
            // does nothing.
            SystemItem.State.Disabled -> {
                val compatibility = nodeAnalyzer.getSystemCompatibility(clickedItem.systemId, pairingActivity.parentSystemId)
                when (compatibility) {
                    NodeAnalyzer.NodeCompatibility.PRODUCT_TYPE_MISMATCH,
                    NodeAnalyzer.NodeCompatibility.RENDERER_UNAVAILABLE -> {
                        BlazeToast.show(requireActivity(), R.string.systemSettings_createPair_notCompatibleToast)
                    }
                    NodeAnalyzer.NodeCompatibility.INVALID_TOPOLOGY -> {
                        BlazeToast.show(requireActivity(), R.string.systemSettings_createPair_alreadyExistingToast)
                    }
                    else -> {}
                }
            }
            // A tap cannot reach this branch, because the row's click handler turns NotSelected
            // into Selected before calling back.
            SystemItem.State.NotSelected -> {}
        }
    }

    /**
     * Keeps the choice single: every other selectable row goes back to NotSelected, while the
     * parent row and Disabled rows keep their state.
     */
    private fun onItemChecked(checkedItem: SystemItem) {
        actionNextView.isEnabled = true

        (0..contentView.childCount).mapNotNull {
            contentView.getChildAt(it) as? SystemItem
        }.filter {
            it != checkedItem &&
                    it.state != SystemItem.State.Preselected &&
                    it.state != SystemItem.State.Disabled
        }.forEach {
            it.state = SystemItem.State.NotSelected
        }
    }

    private fun makeSelectorItem(systemId: UUID, systemName: String, state: SystemItem.State): SystemItem {
        val context = requireContext()

        val res = SystemItem(context, systemId)

        val systemStatus = nodeAnalyzer.getSystemStatus(systemId)
        val icon = systemStatus.nodeIcon()
        val productName = systemStatus.systemModelInfo?.modelName() ?: ""

        // State is set before setup, and both rely on the views inflated in the SystemItem
        // constructor. The device line shows the model name, or empty text when the status has no
        // model info.
        res.state = state
        res.setup(systemName, productName, icon)

        // The lambda captures the row itself, so onClickedItem reads its current state at tap
        // time.
        res.clickListener = {
            onClickedItem(res)
        }

        return res
    }

    /**
     * Returns the first Selected row, or null if there is none. Because onItemChecked resets the
     * others, at most one row is Selected after any tap.
     */
    private fun findSelectedItem(): SystemItem? {
        return (0..contentView.childCount).mapNotNull { contentView.getChildAt(it) as? SystemItem }.find {
            it.state == SystemItem.State.Selected
        }
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.PairingSelectOtherSystemFragment")
    }
}
