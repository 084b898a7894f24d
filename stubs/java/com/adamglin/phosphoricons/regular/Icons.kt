/*
 * Stand-in for the Phosphor regular icons the app shows (com.adamglin.phosphoricons.regular, not
 * served by any registry): plain placeholders, one solid shape each on a 24 x 24 grid.
 */
package com.adamglin.phosphoricons.regular

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.adamglin.phosphoricons.RegularGroup

val RegularGroup.Check: ImageVector by lazy {
    placeholder("Check") {
        moveTo(3f, 13f)
        lineTo(6f, 10f)
        lineTo(10f, 14f)
        lineTo(18f, 6f)
        lineTo(21f, 9f)
        lineTo(10f, 20f)
        close()
    }
}

val RegularGroup.ClipboardText: ImageVector by lazy {
    placeholder("ClipboardText") {
        moveTo(5f, 3f)
        lineTo(19f, 3f)
        lineTo(19f, 21f)
        lineTo(5f, 21f)
        close()
    }
}

val RegularGroup.Info: ImageVector by lazy {
    placeholder("Info") {
        moveTo(12f, 2f)
        arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 22f)
        arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 2f)
        close()
    }
}

val RegularGroup.Question: ImageVector by lazy {
    placeholder("Question") {
        moveTo(12f, 2f)
        lineTo(22f, 12f)
        lineTo(12f, 22f)
        lineTo(2f, 12f)
        close()
    }
}

private fun placeholder(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black), pathBuilder = shape)
        .build()
