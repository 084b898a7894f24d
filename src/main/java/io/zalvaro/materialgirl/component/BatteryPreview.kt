/*
 * Lays out battery indicator samples in a flow row. A fixed set of levels is drawn twice, first
 * charging and then not charging. After that comes one animated indicator, whose charge and
 * charging flag are remembered state objects handed to batteryBlink.
 */
package io.zalvaro.materialgirl.component

import androidx.collection.intListOf
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun FlowRowScope.BatteryPreviewContent() {
    // Includes -10 and 110, outside the 0 to 100 range, to show how the indicator copes with
    // out-of-range charges.
    val batteryLevels = intListOf(-10, 0, 5, 10, 40, 80, 100, 110)
    batteryLevels.forEach {
        DevialetSmallBatteryIndicator(
            charge = it,
            charging = true
        )
    }
    batteryLevels.forEach {
        DevialetSmallBatteryIndicator(
            charge = it,
            charging = false
        )
    }
    val batteryValues = listOf(0, 1, 2, 5, 6, 8, 15, 30, 40, 70, 80, 88, 98, 99, 100)
    // Both holders are remembered, so changes made through them survive recomposition and redraw
    // the indicator below. It starts at 0 and charging.
    val previewValue = remember { mutableIntStateOf(batteryValues[0]) }
    val isRecommendedForScan = remember { mutableStateOf(true) }
    DevialetSmallBatteryIndicator(
        charge = previewValue.intValue,
        charging = isRecommendedForScan.value
    )
    // Cycles the animated indicator through the sample values
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when this content enters composition and is
        // cancelled when it leaves.
        batteryBlink(batteryValues, previewValue, isRecommendedForScan)
    }
}
