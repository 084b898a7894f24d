/*
 * Holds composable lambdas as object properties, so each lambda instance is created once. The five
 * row slots are empty; the three icon lambdas fill the left, middle and right slots of the top bar
 * that topBarColumnContent places in a Column.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("unused")
object ComposableSingletonsTopBar {
    /**
     * Empty body, so a row slot given this lambda draws nothing.
     */
    val rowSlot1: @Composable RowScope.() -> Unit = {}
    val rowSlot2: @Composable RowScope.() -> Unit = {}
    val rowSlot3: @Composable RowScope.() -> Unit = {}
    val rowSlot4: @Composable RowScope.() -> Unit = {}
    val rowSlot5: @Composable RowScope.() -> Unit = {}
    /**
     * The null contentDescription leaves this icon unlabelled for accessibility services.
     */
    val homeIcon: @Composable BoxScope.() -> Unit = { Icon(Icons.Default.Home, null) }
    val menuButton: @Composable RowScope.() -> Unit = { DevialetIconButton(Icons.Default.Menu, null) {} }
    val settingsButton: @Composable RowScope.() -> Unit = { DevialetIconButton(Icons.Default.Settings, null) {} }
    /**
     * The properties it reads are looked up only when the lambda runs, after the object is fully
     * initialized.
     */
    val topBarColumnContent: @Composable () -> Unit = {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            DevialetTopBar(leftButton = homeIcon, middleButton = menuButton, rightButton = settingsButton)
        }
    }
}
