/*
 * Shows one quote in a view that fades in and out. newInstance puts the text in the fragment
 * arguments, and onCreateView reads it back from there, so the quote is still present if the
 * system recreates the fragment.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationQuoteBinding

class QuoteFragment : Fragment() {
    companion object {
        private const val TAG_QUOTE = "quote"

        /**
         * Create the fragment here rather than with the constructor, because the quote is read
         * only from arguments.
         */
        fun newInstance(text: String) = QuoteFragment().apply {
            val bundle = Bundle()
            bundle.putString(TAG_QUOTE, text)
            arguments = bundle
        }
    }

    private val quote: String? get() = arguments?.getString(TAG_QUOTE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fade).run {
            // The enter transition gets a clone and the exit transition gets the inflated
            // instance, so the two never share one transition object.
            enterTransition = clone()
            exitTransition = this
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMigrationQuoteBinding.inflate(inflater, container, false)
        // If no quote argument was set this is null, and the text view is left empty.
        binding.quote.text = quote
        return binding.root
    }
}
