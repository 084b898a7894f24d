/*
 * Maps an infinite radius to a circle and any finite radius to a rounded rectangle with that
 * corner radius.
 */
package io.zalvaro.materialgirl.common

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun roundedShape(radius: Dp): Shape = if (radius == Dp.Infinity) CircleShape else RoundedCornerShape(radius)
