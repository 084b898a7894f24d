/*
 * Shows a progress screen with an optional text passed in through the arguments.
 * completeThenExecute hands the caller's block to the layout's progress view. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.databinding.FragmentRegistrationLoadingBinding
import io.zalvaro.tellmemore.LogTag

class LoadingFragment : RegistrationFragment() {

	companion object {
		internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.PairingLoadingFragment")

		private const val TAG_TEXT = "text"

		/**
		 * Even the default empty text is stored as an entry, so textToDisplay is null only when
		 * the arguments themselves are missing.
		 */
		fun newInstance(text: String = ""): LoadingFragment {
			val fragment = LoadingFragment()

			val args = Bundle()
			args.putString(TAG_TEXT, text)
			fragment.arguments = args

			return fragment
		}
	}

	private var _binding: FragmentRegistrationLoadingBinding? = null
	/**
	 * Throws if read while no view exists, so completeThenExecute must only be called while the
	 * view is alive.
	 */
	private val binding get() = _binding!!

	private val textToDisplay: String? by lazy {
		this.arguments?.getString(TAG_TEXT)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentRegistrationLoadingBinding.inflate(inflater, container, false)

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.text.setText(textToDisplay)
	}

	override fun completeThenExecute(block: () -> Unit) {
		binding.progress.completeThenExecute {
			block()
		}
	}
}
