/*
 * Pulses an int state up through a list of steps, then back down, one step per second, until the
 * scope is cancelled.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun CoroutineScope.batteryAnimation(
	animationSteps: List<Int>,
	animatedValue: MutableIntState,
	charging: MutableState<Boolean>
) {
	while (this.isActive) {
		for (step in animationSteps) {
			animatedValue.intValue = step
			charging.value = true
			delay(1000.milliseconds)
		}
		// The reverse pass repeats the last step. With steps 0, 50, 100, the value shows 0, 50,
		// 100 and then 100, 50, 0, so 100 is held for two seconds while charging flips to false.
		for (step in animationSteps.reversed()) {
			animatedValue.intValue = step
			charging.value = false
			delay(1000.milliseconds)
		}
	}
}
