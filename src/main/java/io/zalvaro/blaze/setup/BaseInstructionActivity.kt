/*
 * Shows a reusable instruction screen that subclasses fill with a title, a subtitle, numbered
 * steps, an illustration with a hint badge, closing words and one action button. onCreate inflates
 * a fixed layout and binds every view field. Each setter after that only writes to those views and
 * keeps no other state. Any setter called before super.onCreate has run would touch an
 * uninitialized lateinit field and throw. Steps are appended in call order and are numbered by how
 * many children the box already holds.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.tellmemore.LogTag

abstract class BaseInstructionActivity : VolumeActivity() {

    /**
     * Every view field is filled by ButterKnife.bind in onCreate and is unusable before that.
     */
    @BindView(R.id.action_close)
    lateinit var actionCloseView: ImageButton
    @BindView(R.id.title)
    lateinit var titleView: TextView
    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView
    @BindView(R.id.instruction_box)
    lateinit var instructionsView: LinearLayout
    @BindView(R.id.picture)
    lateinit var pictureView: ImageView
    @BindView(R.id.final_words)
    lateinit var finalWordsView: TextView
    @BindView(R.id.action)
    lateinit var actionView: Button

    @BindView(R.id.picture_hint)
    lateinit var pictureHintView: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_base_instructions)
        ButterKnife.bind(this)
    }

    /**
     * The superclass is not called, so a resource title goes into the layout's title view instead
     * of the window title.
     */
    override fun setTitle(titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }


    fun setSubtitle(@StringRes subtitleRes: Int) {
        subtitleView.setText(subtitleRes)
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    fun setSubtitle(span: Spanned) {
        subtitleView.text = span
    }

    fun addInstruction(@StringRes instructionRes: Int) {
        addInstruction(getString(instructionRes))
    }

    fun addInstruction(instructionString: String) {
        val inflater = LayoutInflater.from(this)
        // The row is inflated with attachToRoot false so it gets layout params from the box, and
        // it is added only by addView below, once it is filled.
        val item = inflater.inflate(R.layout.item_setup_instruction, instructionsView, false)

        val numberView = item.findViewById<TextView>(R.id.number)
        // The label is the box's child count before adding, plus one; with two steps already
        // shown, the new one reads "3". Every child of the box counts.
        numberView.text = (instructionsView.childCount+1).toString()

        val instructionView = item.findViewById<TextView>(R.id.instruction)
        instructionView.text = instructionString

        instructionsView.addView(item)
    }

    fun setFinalWords(@StringRes finalWordsRes: Int) {
        finalWordsView.setText(finalWordsRes)
        // The resource variant always shows the view, while the String variant below hides it on
        // null or empty text.
        finalWordsView.visibility = View.VISIBLE
    }

    fun setFinalWords(finalWords: String?) {
        finalWordsView.text = finalWords
        finalWordsView.visibility = if (finalWords.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setIllustration(@DrawableRes pictureRes: Int, @DrawableRes hintRes: Int?, isError: Boolean) {
        pictureView.setImageResource(pictureRes)
        pictureView.visibility = View.VISIBLE

        // A null hintRes leaves the hint button untouched, so a hint shown by an earlier call
        // stays visible.
        hintRes?.let {
            pictureHintView.apply {
                setImageResource(hintRes)
                show()
            }
        }

        // Error dims the picture to 40% opacity and tints the hint gray. The tint is applied
        // whether or not a hint is shown.
        if (isError) {
            pictureView.alpha = 0.4f
            pictureHintView.imageTintList = ResourcesCompat.getColorStateList(resources, R.color.light_gray, null)
        } else {
            pictureView.alpha = 1f
            pictureHintView.imageTintList = ResourcesCompat.getColorStateList(resources, R.color.juniper_light, null)
        }
    }

    fun setActionVisibility(visible: Boolean) {
        actionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAction(@StringRes actionRes: Int, clickListener: View.OnClickListener?) {
        // Only the listener and label change here; visibility is set separately through
        // setActionVisibility.
        actionView.setOnClickListener(clickListener)
        actionView.setText(actionRes)
    }

    fun setClosable(closable: Boolean) {
        actionCloseView.visibility = if (closable) View.VISIBLE else View.GONE
        // The listener is installed in both cases; when not closable the button is gone and a
        // click does nothing.
        actionCloseView.setOnClickListener {
            if (closable) {
                onBackPressed()
            }
        }
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.BaseInstructionActivity")
    }
}
