/*
 * Extension that clones this layout's constraints into a ConstraintSet, lets the block edit them,
 * then applies them back.
 */
package io.zalvaro.blaze.utils.transition

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.editConstraints(editBlock: ConstraintSet.() -> Unit) =
    ConstraintSet().apply {
        clone(this@editConstraints)
        editBlock.invoke(this)
    }.applyTo(this)
