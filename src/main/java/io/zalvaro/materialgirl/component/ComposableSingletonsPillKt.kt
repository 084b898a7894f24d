/*
 * Shows two pill variants one above the other: text with a trailing icon, then the same with a
 * leading icon as well. Each passes an empty trailing lambda.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R

@Suppress("unused")
internal val `lambda$458899005`: @Composable ColumnScope.() -> Unit = {
    DevialetPill(
        text = "Some text",
        iconAfter = painterResource(id = R.drawable.ico_close),
    ) {}
    DevialetPill(
        iconBefore = painterResource(id = R.drawable.ico_check),
        text = "With an icon",
        iconAfter = painterResource(id = R.drawable.ico_close),
    ) {}
}
