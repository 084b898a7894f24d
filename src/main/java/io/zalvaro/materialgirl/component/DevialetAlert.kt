/*
 * Groups alert sub-elements under one object; its Icon draws a painter at a 20sp-derived size,
 * tinted with the ambient content color by default.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

/**
 * DevialetAlert is only an Object to regroup sub elements composition
 */
object DevialetAlert {

    @Composable
    fun Icon(painter: Painter, contentDescription: String? = null, tint: Color = LocalContentColor.current) {
        // The modifier argument makes this call resolve to the Material 3 Icon, not itself; sizing
        // from 20.sp makes the icon follow font scale, e.g. 20dp at scale 1.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(LocalDensity.current.run { 20.sp.toDp() }),
            tint = tint
        )
    }
}
