package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme

object TipsListScreen {

    data class TipContent constructor(
        val title: String,
        val description: String?,
        val illustration: Painter?,
    )

    /**
     * Emits its children with no container of its own, so the caller's layout decides how they
     * stack.
     */
    @Composable
    fun Tip(title: String, description: String?, illustration: Painter?) {
        if (illustration != null) {
            // A null content description marks the image as decorative for accessibility.
            Image(
                painter = illustration,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 12.dp),
            color = DevialetTheme.colorScheme.textPrimary,
            style = DevialetTheme.typography.body1,
        )
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
            )
        }
        /**
         * Added after every tip, including the last, to separate consecutive tips.
         */
        Spacer(Modifier.height(32.dp))
    }
}
