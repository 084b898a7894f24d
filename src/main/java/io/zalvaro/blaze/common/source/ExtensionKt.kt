/*
 * Reports whether a source type is displayed; every type except Alexa is.
 */
@file:JvmName("ExtensionKt")

package io.zalvaro.blaze.common.source

import io.zalvaro.lightmyfire.core.source.model.Source

fun Source.Type.isDisplayed(): Boolean {
    return when(this){
        Source.Type.Alexa -> false
        else -> true
    }
}
