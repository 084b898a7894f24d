/*
 * Actions the presenters call on a tutorial screen. There are content setters taking resource ids,
 * buttons tagged with ids that the presenters match in onButtonClick, and queries and actions for
 * a source's companion app.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource

interface TutorialView {

    fun dismiss()

    fun setTitle(titleRes: Int)

    fun setHeadline(headlineRes: Int)

    fun setSubtitle(subtitleRes: Int)

    /**
     * A call with a single Int resolves to the setter above, which takes no varargs.
     */
    fun setSubtitle(instructionRes: Int, vararg params: Any?)

    fun setLogo(drawableRes: Int)

    fun setTextLogo(titleRes: Int)

    fun addInstruction(instructionRes: Int, vararg params: Any?)

    fun addButton(
        actionRes: Int,
        buttonId: Int,
        buttonTheme: Int = R.style.BlazeButton_JuniperDark
    )

    /**
     * A call with three Int arguments binds to the overload above, since it needs no default
     * value.
     */
    fun addButton(
        actionRes: Int,
        buttonId: Int,
        parameterRes: Int,
        buttonTheme: Int = R.style.BlazeButton_JuniperDark
    )

    fun isCompanionAppInstalled(audioSource: AudioSource): Boolean

    fun showApp(audioSource: AudioSource)

    fun showPromotion(audioSource: AudioSource)

    fun getSourceName(sourceType: AudioSource): String
}
