/*
 * Troubleshooting step that shows the setup-mode screen, places a hint marker over the product
 * picture and passes the headline through ProductIcon.applyTag. Back returns to the previous
 * screen, and next tells the troubleshooting activity that troubleshooting is done.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIcon

class EnableSetupModeFragment : Fragment() {
    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Setup.Troubleshooting.EnableSetupModeFragment"
    }

    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.link_img) lateinit var pictureView: View
    @BindView(R.id.hint_paula) lateinit var hintPaulaView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_troubleshoot_setup_enable_setup, container, false).apply {
                ButterKnife.bind(this@EnableSetupModeFragment, this)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting delays the placement until the views have been laid out, so the widths and
        // heights read below are measured values rather than zero.
        hintPaulaView.post {
            hintPaulaView.visibility = View.VISIBLE
            val layoutParams = hintPaulaView.layoutParams
            // Centre the hint on a fixed relative point of the picture
            hintPaulaView.apply {
                // For example, with the picture at x 100 and 400 wide and a hint 40 wide, 100 - 20
                // + 98.4 puts the hint's left edge at 178.4, so its centre sits 24.6% of the way
                // across the picture.
                x = pictureView.x - width / 2.0f + pictureView.width * 0.246f
                y = pictureView.y - height / 2.0f + pictureView.height * 0.51f
                this.layoutParams = layoutParams
            }.requestLayout()
        }
        titleView.text = ProductIcon.applyTag(
                getString(R.string.troubleshooting_paulaSetup_headline),
                ProductIcon.IconTag.LINK,
                ContextCompat.getColor(requireContext(), R.color.medium_gray),
                requireContext())
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        getTroubleshootingActivity().troubleshootingDone()
    }
}
