package io.zalvaro.blaze.announcement

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.openBrowser
import io.zalvaro.blaze.databinding.DialogAnnouncementProductRenamingBinding
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

@AndroidEntryPoint
class ProductRenamingAnnouncementDialog : DialogFragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Announcement.ProductRenamingAnnouncementDialog")

        const val LEARN_MORE_URL = "https://announcement.example"
    }

    @Inject
    lateinit var keystoreManager: KeystoreManager

    // region DialogFragment
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Style is set before super.onCreateDialog so the created dialog uses it.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        // Back and outside touches cannot close it; only the buttons below do.
        setCancelable(false)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAnnouncementProductRenamingBinding.inflate(inflater, container, false)
        binding.actionDismiss.setOnClickListener { onClickDismiss() }
        binding.actionRemindLater.setOnClickListener { onClickRemindLater() }
        binding.actionLearnMore.setOnClickListener { onClickLearnMore() }
        return binding.root
    }
    // endregion

    // region Internals
    private fun onClickDismiss() {
        DvltLog.i(TAG, "Dismissed")
        // Saved flag makes shouldBeChecked false, so no later initialize shows it again.
        keystoreManager.saveBoolean(
            ProductRenamingAnnouncement.TAG_DO_NOT_SHOW_AGAIN,
            true
        )
        dismiss()
    }

    private fun onClickRemindLater() {
        DvltLog.i(TAG, "Will remind user later")
        // Nothing is saved: it is not shown again this session but returns after the next
        // initialize.
        dismiss()
    }

    private fun onClickLearnMore() {
        DvltLog.i(TAG, "Opening browser on $LEARN_MORE_URL")
        // Null when detached; the click then does nothing and the dialog stays open.
        activity?.let {
            it.openBrowser(LEARN_MORE_URL)
        }
    }
    // endregion
}
