/*
 * Renders a volume control row with three parts: an icon chosen from the current level, a slider
 * over 0..100, and the number shown right-aligned. The slider is controlled. It shows the value
 * passed in and reports moves through onValueChanged, so the caller must store the new value and
 * pass it back, as the preview does.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.component.DevialetSlider
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.materialgirl.R

@Composable
fun VolumeSlider(
    modifier: Modifier = Modifier,
    value: Int,
    enabled: Boolean = true,
    onValueChanged: (Int) -> Unit,
) {
    // 0 or below shows the off icon, 1–19 low, 20–49 mid, and 50 upward high; for example, 34
    // picks the mid icon.
    val iconRes = when {
        value <= 0 -> R.drawable.ico_volume_off
        value < 20 -> R.drawable.ico_volume_low
        value < 50 -> R.drawable.ico_volume_mid
        else -> R.drawable.ico_volume_high
    }

    Row(
        modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = DevialetTheme.colorScheme.primary,
        )

        // weight(1f) gives the slider all width left after the 20dp icon and the 24dp label.
        DevialetSlider(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            value = value,
            range = 0..100,
            // One step per integer volume value
            steps = 99,
            enabled = enabled,
            {},
            onValueChanged = onValueChanged,
        )

        // A fixed 24dp width keeps the slider's length steady as the digit count changes. The
        // unbounded wrap lets a wider number like "100" measure past 24dp, still aligned to the
        // end.
        Text(
            modifier = Modifier.width(24.dp).wrapContentWidth(Alignment.End, true),
            text = value.toString(),
            textAlign = TextAlign.End,
            style = DevialetTheme.typography.body2,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    var state by remember { mutableIntStateOf(34) }

    DevialetTheme(DevialetColorScheme.dark) {
        VolumeSlider(
            modifier = Modifier
                .fillMaxWidth()
                .background(DevialetTheme.colorScheme.background)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            value = state,
        ) {
            // Writing the value back to state is what makes the preview slider and label follow
            // the drag.
            state = it
        }
    }
}
