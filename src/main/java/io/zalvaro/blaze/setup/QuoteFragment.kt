/*
 * Displays a single quote passed through newInstance and fades it in and out using the
 * default_fade transition. The text is stored in the arguments, read back through the quote getter
 * and set once the view exists.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R

class QuoteFragment : Fragment() {

    companion object {
        private const val TAG_QUOTE = "quote"

        fun newInstance(text: String): QuoteFragment {
            return QuoteFragment().apply {
                this.arguments = Bundle().apply { putString(TAG_QUOTE, text) }
            }
        }
    }

    @BindView(R.id.quote)
    lateinit var quoteView: TextView

    private val quote
        get() = arguments?.getString(TAG_QUOTE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        // Disabling overlap makes the fade in wait for the previous screen's fade out to end, and
        // the reverse on return.
        allowReturnTransitionOverlap = false

        val from = requireContext()
        val defaultTransition = TransitionInflater.from(from).inflateTransition(R.transition.default_fade)
        // Enter and exit get separate Transition objects, because a single instance cannot be
        // shared by both without sharing its targets and listeners.
        enterTransition = defaultTransition.clone()
        exitTransition = defaultTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_migration_quote, container, false)
        ButterKnife.bind(this, root)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields null, which leaves the text view empty.
        quoteView.text = quote
    }
}
