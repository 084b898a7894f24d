/*
 * Shows the step that asks the user to enable the device's setup mode. The headline text passes
 * through ProductIcon.applyTag with the LINK tag, the medium gray color and the context, and the
 * result becomes the title. Back goes through requireActivity(). Next calls done() on
 * paulaTroubleshooter when that is not null.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIcon

class PaulaEnableSetupModeFragment : Fragment() {
    @BindView(R.id.hint_paula)
    lateinit var hintPaulaView: View

    @BindView(R.id.picture)
    lateinit var pictureView: View

    @BindView(R.id.title)
    lateinit var titleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_enable_setup, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In onViewCreated the fragment is attached, so requireContext() returns a context here
        // and does not throw; the color is resolved through ContextCompat from the resource id.
        titleView.text = ProductIcon.applyTag(getString(R.string.troubleshooting_paulaSetup_headline),
            ProductIcon.IconTag.LINK, ContextCompat.getColor(requireContext(), R.color.medium_gray), requireContext())
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.btn_next)
    fun onClickNext() {
        // A null paulaTroubleshooter makes the next button do nothing.
        paulaTroubleshooter?.done()
    }
}
