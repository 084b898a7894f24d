/*
 * Supplies a ColumnScope lambda that renders a full-width DevialetTabRow with three string tabs,
 * each an IconTextTab with the Build icon. The selected label lives in remembered state. Clicking
 * a tab stores its label there, and the row recomposes with the new selection. A second lambda
 * composes nothing.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal object `ComposableSingletons$TabRowKt` {

    /**
     * Selection is found by string equality, so tab labels must be unique; duplicate labels would
     * all show as selected at once. The initial "Live" matches the first entry of tabs.
     */
    val `lambda$71529149`: @Composable() (ColumnScope.() -> Unit) =
        {
            val tabs = listOf("Live", "Laugh", "Love")
            var selectedTab by remember { mutableStateOf("Live") }
            DevialetTabRow<String>(
                modifier = Modifier.fillMaxWidth(),
                tabs = tabs,
                selectedTab = selectedTab
            ) { tab ->
                DevialetTabRow.IconTextTab(
                    text = tab,
                    icon = rememberVectorPainter(image = Icons.Filled.Build),
                    selected = selectedTab == tab,
                    onClick = { selectedTab = tab }
                )
            }
        }

    val `lambda$-978410062`: @Composable() (() -> Unit) =
        {
            // no content
        }

}
