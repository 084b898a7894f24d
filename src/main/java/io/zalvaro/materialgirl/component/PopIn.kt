package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R

/**
 * Preview content for a pop-in: title, description and the star drawable, padded by 40dp inside
 * the caller's column.
 */
internal val PopInPreviewOne: @Composable ColumnScope.() -> Unit = {
    val painter = painterResource(R.drawable.ico_star)
    DevialetTitleAndDescription(
        modifier = Modifier
            .padding(40.dp),
        title = "Hello there",
        text = "This is a popin",
        image = painter,
    )
}
