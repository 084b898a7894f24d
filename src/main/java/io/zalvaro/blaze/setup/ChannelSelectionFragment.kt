/*
 * Lets the user pick a left or right channel for a device and hands that choice to a subclass.
 * ButterKnife binds the views in onCreateView, so the bound fields can only be used from then on.
 * The selection is held in the activated flags of the two channel boxes. Each pick clears the
 * other box and refreshes the icon tint and the Next button. onClickNext then turns the active box
 * into a Configuration.Role and passes it to onSubmit.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIconType
import io.zalvaro.blaze.utils.showProductIcon
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo

abstract class ChannelSelectionFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.ChannelSelectionFragment")
    }

    /**
     * All of these are set by ButterKnife.bind in onCreateView; since they are lateinit, reading
     * one before that throws.
     */
    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.left_channel_box) lateinit var leftChannelLayout: View
    @BindView(R.id.left_channel) lateinit var leftChannelLabelView: TextView
    @BindView(R.id.action_select_left_channel) lateinit var actionSelectLeftView: FloatingActionButton
    @BindView(R.id.right_channel_box) lateinit var rightChannelLayout: View
    @BindView(R.id.right_channel) lateinit var rightChannelLabelView: TextView
    @BindView(R.id.action_select_right_channel) lateinit var actionSelectRightView: FloatingActionButton
    @BindView(R.id.action_next) lateinit var actionNextView: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_configure_channel, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons get the same FRONT icon for the subclass's modelInfo.
        actionSelectLeftView.showProductIcon(modelInfo, ProductIconType.FRONT)
        actionSelectRightView.showProductIcon(modelInfo, ProductIconType.FRONT)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the tint and Next state match the boxes' activated flags; on
        // first show neither box is active, so the icons are medium gray and Next is disabled.
        setButtonsTint()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        onGoBack()
    }

    @OnClick(R.id.action_select_left_channel)
    fun onClickSelectLeftChannel() {
        // After any pick exactly one box is activated, which keeps the when in onClickNext
        // unambiguous.
        leftChannelLayout.isActivated = true
        rightChannelLayout.isActivated = false
        setButtonsTint()
    }

    @OnClick(R.id.action_select_right_channel)
    fun onClickSelectRightChannel() {
        leftChannelLayout.isActivated = false
        rightChannelLayout.isActivated = true
        setButtonsTint()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // If neither box is activated nothing is submitted; setButtonsTint keeps Next disabled in
        // that state.
        when {
            leftChannelLayout.isActivated -> onSubmit(Configuration.Role.FRONT_LEFT)
            rightChannelLayout.isActivated -> onSubmit(Configuration.Role.FRONT_RIGHT)
        }
    }

    private fun setButtonsTint() {
        // Example: after tapping left, isSelected is true, so Next is enabled and both icons take
        // the activated_white_deactivated_cloud_gray state list; with no pick both use
        // medium_gray.
        val isSelected = leftChannelLayout.isActivated || rightChannelLayout.isActivated
        val color = if (isSelected) R.color.activated_white_deactivated_cloud_gray else R.color.medium_gray
        actionNextView.isEnabled = isSelected
        actionSelectLeftView.imageTintList = ResourcesCompat.getColorStateList(resources, color, null)
        actionSelectRightView.imageTintList = ResourcesCompat.getColorStateList(resources, color, null)
    }

    /**
     * Supplied by each subclass and read in onViewCreated, so it must be available once the view
     * exists.
     */
    abstract val modelInfo: ModelInfo

    /**
     * These are no-op defaults; subclasses override them to handle Back and the chosen role.
     */
    open fun onGoBack() {}
    open fun onSubmit(role: Configuration.Role) {}
}
