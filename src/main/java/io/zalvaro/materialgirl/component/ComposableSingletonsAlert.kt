/*
 * Holds reusable composable lambdas that draw alert icons from drawable resources, plus a preview
 * block that stacks sample alerts. The icon lambdas use a RowScope receiver, so they can be handed
 * straight to an alert's leadingIcon or trailingIcon slot. The preview uses a ColumnScope
 * receiver, so its alerts lay out vertically.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R

internal val alertInfoIcon : @Composable RowScope.() -> Unit = { DevialetSemanticAlertIcon(painter = painterResource(R.drawable.ico_info)) }
internal val alertSuccessIcon : @Composable RowScope.() -> Unit = {DevialetSemanticSuccessIcon(painter = painterResource(R.drawable.ico_check) )}
internal val alertSemanticInfoIcon : @Composable RowScope.() -> Unit =  {DevialetSemanticInfoIcon(painter = painterResource(R.drawable.ico_check) )}
/**
 * The arrow goes through DevialetAlert.Icon rather than one of the semantic icon wrappers used by
 * the three icons above.
 */
internal val alertArrowIcon  : @Composable RowScope.() -> Unit =  {DevialetAlert.Icon(painter = painterResource(R.drawable.ico_arrow_end) )}
/**
 * The three alerts cover a leading icon only, a trailing icon only, and both at once, each with an
 * empty action lambda.
 */
internal val alertPreview : @Composable ColumnScope.() -> Unit =  {
    DevialetAlert(message = "Storage limit nearly reached",
        leadingIcon = alertInfoIcon,
        action = {}
    )
    DevialetAlert(message = "Settings saved successfully",
        trailingIcon = alertSuccessIcon,
        action = {}
    )
    DevialetAlert(message = "An update is required to continue",
        leadingIcon = alertSemanticInfoIcon,
        trailingIcon = alertArrowIcon,
        action = {}
    )
}
