/*
 * Shows a success message pluralized by the number of registered devices, then leaves the screen
 * by itself after three seconds. The count arrives through the arguments bundle filled by
 * newInstance and is read lazily once the view needs it. The timer is created in onStart and
 * disposed in onStop, so the automatic exit only fires while the fragment is visible, and each
 * return to the screen starts a fresh three-second wait.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import io.zalvaro.blaze.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class RegistrationCompleteFragment : RegistrationFragment() {

  @BindView(R.id.message)
  lateinit var messageView: TextView
  private val registeredDevices: Int by lazy {
    // With no arguments bundle the count defaults to 1, but a bundle lacking the key makes getInt
    // return 0.
    arguments?.getInt(TAG_REGISTERED_COUNT) ?: 1
  }
  private var timer: Disposable? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(
        R.layout.fragment_registration_complete,
        container,
        false
    )
    ButterKnife.bind(this, view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    messageView.text = resources.getQuantityString(R.plurals.account_registerSuccessStatus, registeredDevices)
  }

  override fun onStart() {
    super.onStart()
    // Leave the screen automatically after a short delay
    timer = Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe { registrationActivity?.exitScreen() }
  }

  override fun onStop() {
    super.onStop()
    // Cancels a pending exit so exitScreen is not called after the fragment has stopped.
    timer?.dispose()
  }

  companion object {
    const val TAG = "Io.Dvlt.Blaze.Registration.RegistrationCompleteFragment"
    private const val TAG_REGISTERED_COUNT = "registered_count"

    /**
     * Stores the count in the arguments bundle so the value survives fragment recreation by the
     * system.
     */
    fun newInstance(registeredCount: Int): RegistrationCompleteFragment {
      val fragment = RegistrationCompleteFragment()
      Bundle().apply {
        putInt(TAG_REGISTERED_COUNT, registeredCount)
        fragment.arguments = this
      }
      return fragment
    }
  }
}
