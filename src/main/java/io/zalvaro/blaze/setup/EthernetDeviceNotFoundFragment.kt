/*
 * Shows the setup screen for a device connected by Ethernet that could not be found, with a
 * subtitle that names the expected model and a numbered list of steps. The steps are built at view
 * creation by inflating one item per instruction into the instruction box, and each item's number
 * comes from how many items are already there. The third step puts the phone's current Wi-Fi SSID
 * into an HTML string. Retry calls advance() on the current setup, and "setup another" calls
 * setupDone() on the setup manager.
 */
package io.zalvaro.blaze.setup

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

class EthernetDeviceNotFoundFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.EthernetDeviceNotFoundFragment")
    }

    @Inject lateinit var connectivityManager: ConnectivityManager

    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.instruction_box) lateinit var instructionsView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads connectivityManager for the SSID.
        DaggerHolder.getSetupComponent().inject(this)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.default_fade)
        exitTransition = inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setup_device_ethernet_not_found, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val modelInfo = getCurrentDeviceInfo()
        // The subtitle is left empty when there is no device info or no model name, so the format
        // string is never filled with null.
        subtitleView.text = modelInfo?.modelName()?.let {
            getString(R.string.setup_ethernetProductNotFound_description, it)
        } ?: ""

        // The order of these calls sets the shown numbers: instruction1 gets "1", instruction2
        // gets "2", and the SSID step gets "3".
        addInstruction(R.string.setup_ethernetProductNotFound_instruction1)
        addInstruction(R.string.setup_ethernetProductNotFound_instruction2)

        val htmlText = getString(R.string.setup_ethernetProductNotFound_instruction3, connectivityManager.wifiStatus.ssid)
        // FROM_HTML_MODE_LEGACY is only available from API 24 (N), so older devices use the
        // single-argument fromHtml.
        addInstruction(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        })
    }

    fun addInstruction(@StringRes instructionRes: Int) {
        addInstruction(getString(instructionRes))
    }

    /**
     * The number is the box's child count plus one, read before addView; with two items already
     * present it shows "3". This assumes the box holds only instruction items.
     */
    fun addInstruction(span: Spanned) {
        val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_setup_instruction, instructionsView, false)
        val amountTextView = itemView.findViewById<TextView>(R.id.number)
        amountTextView.text = "${instructionsView.childCount + 1}"
        itemView.findViewById<TextView>(R.id.instruction).text = span
        instructionsView.addView(itemView)
    }

    fun addInstruction(instructionString: String) {
        val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_setup_instruction, instructionsView, false)
        val amountTextView = itemView.findViewById<TextView>(R.id.number)
        amountTextView.text = "${instructionsView.childCount + 1}"
        itemView.findViewById<TextView>(R.id.instruction).text = instructionString
        instructionsView.addView(itemView)
    }

    /**
     * If there is no current setup, the tap does nothing.
     */
    @OnClick(R.id.retry) fun onRetryClicked() {
        getCurrentSetup()?.advance()
    }

    @OnClick(R.id.setup_another) fun onSetupAnotherClicked() {
        getSetupManager()?.setupDone()
    }
}
