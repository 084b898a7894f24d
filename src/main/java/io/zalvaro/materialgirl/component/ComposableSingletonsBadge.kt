/*
 * Holds a preview block that renders DevialetBadge in its plain and inverse styles, each with and
 * without an icon.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R

/**
 * The four calls pair each label-only and icon badge with its inverse = true counterpart, so the
 * two styles can be compared.
 */
internal val badgePreview : @Composable ColumnScope.() -> Unit =  {
    DevialetBadge(label = "Hello")
    DevialetBadge(
        label = "What's up",
        icon = painterResource(R.drawable.ico_charging),
    )
    DevialetBadge(label = "Hello", inverse = true)
    DevialetBadge(
        label = "What's up",
        icon = painterResource(R.drawable.ico_charging),
        inverse = true
    )
}
