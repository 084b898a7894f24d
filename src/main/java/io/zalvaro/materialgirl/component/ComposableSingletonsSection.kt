/*
 * Holds shared composable lambdas for section content. The BoxScope lambda shows one full-width
 * list item. The ColumnScope lambda wraps an identical list item in a DevialetSection with 16.dp
 * bottom padding.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the section preview.
@Suppress("ktlint", "ktlint:standard:function-naming")
internal object `ComposableSingletons$SectionKt` {

    internal val `lambda$734969052`: @Composable BoxScope.() -> Unit = {
        DevialetListItem(
            modifier = Modifier.fillMaxWidth(),
            headline = "A standalone section",
            subheadline = "Wow such pretty",
        )
    }

    /**
     * The bottom padding applies to the whole section, so it separates the section from whatever
     * follows it in the column, not the item inside it.
     */
    internal val `lambda$508203401`: @Composable ColumnScope.() -> Unit = {
        DevialetSection(modifier = Modifier.padding(bottom = 16.dp)) {
            DevialetListItem(
                modifier = Modifier.fillMaxWidth(),
                headline = "A standalone section",
                subheadline = "Wow such pretty",
            )
        }
    }
}
