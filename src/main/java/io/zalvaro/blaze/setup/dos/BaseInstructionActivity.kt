/*
 * Builds a reusable setup instruction screen. onCreate inflates the shared layout into binding,
 * and subclasses then use the setters to fill in the title, subtitle, numbered steps, optional
 * closing text, an illustration and action buttons. Every setter writes straight into binding, so
 * calling one before onCreate fails on the uninitialised lateinit property. Each step's number
 * comes from the count of views already in the instruction box, so the order in which steps are
 * added decides their numbers.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.databinding.ActivitySetupBaseInstructionsBinding

abstract class BaseInstructionActivity : VolumeActivity() {
    /**
     * Assigned once in onCreate and left protected so subclasses can reach views beyond the ones
     * the setters cover.
     */
    protected lateinit var binding: ActivitySetupBaseInstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupBaseInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Overrides the activity title setter without calling super, so resource titles go only into
     * the layout's own title view.
     */
    override fun setTitle(@StringRes titleRes: Int) {
        binding.title.setText(titleRes)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        binding.subtitle.setText(subtitleRes)
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    fun setSubtitle(span: Spanned) {
        binding.subtitle.text = span
    }

    fun addInstruction(@StringRes instructionRes: Int) {
        addInstruction(getString(instructionRes))
    }

    fun addInstruction(instructionString: String) {
        val inflater = LayoutInflater.from(this)
        // Passing the box as parent gives correct layout params, while attachToRoot false keeps
        // the new view out of the child count until addView below.
        val instructionView = inflater.inflate(
            R.layout.item_setup_instruction,
            binding.instructionBox,
            false
        )
        // The number is the count of existing steps plus one, read before addView: with two steps
        // already shown, the new one is labelled 3.
        instructionView.findViewById<TextView>(R.id.number).text =
            (binding.instructionBox.childCount + 1).toString()
        instructionView.findViewById<TextView>(R.id.instruction).text =
            instructionString
        binding.instructionBox.addView(instructionView)
    }

    fun setFinalWords(@StringRes finalWordsRes: Int) {
        binding.finalWords.apply {
            setText(finalWordsRes)
            isVisible = true
        }
    }

    fun setFinalWords(finalWords: String?) {
        binding.finalWords.apply {
            text = finalWords
            // A null or empty string hides the final words, whereas the resource overload always
            // shows them.
            visibility = if (finalWords.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setIllustration(@DrawableRes pictureRes: Int, @DrawableRes hintRes: Int?, isError: Boolean) {
        binding.picture.apply {
            setImageResource(pictureRes)
            isVisible = true
        }
        if (hintRes != null) {
            binding.pictureHint.apply {
                setImageResource(hintRes)
                show()
            }
        }
        // An error state dims the picture to 40% opacity and tints the hint light gray; otherwise
        // the picture is fully opaque and the hint takes the tinted color from the other R
        // package.
        if (isError) {
            binding.picture.alpha = 0.4f

            ResourcesCompat.getColorStateList(resources, R.color.light_gray, null).also {
                binding.pictureHint.imageTintList = it
            }
        } else {
            binding.picture.alpha = 1f

            ResourcesCompat.getColorStateList(resources, io.zalvaro.bigwilliestyle.R.color.tinted, null).also {
                binding.pictureHint.imageTintList = it
            }
        }
    }

    fun setActionVisibility(visible: Boolean) {
        binding.action.isVisible = visible
    }

    fun setAction(@StringRes actionRes: Int, clickListener: View.OnClickListener) {
        binding.action.apply {
            setOnClickListener(clickListener)
            setText(actionRes)
        }
    }

    fun setClosable(closable: Boolean) {
        binding.actionClose.apply {
            isVisible = closable
            setOnClickListener {
                // The listener is replaced on each call and checks the flag captured at that call,
                // so it does nothing while closable is false.
                if (closable) onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
