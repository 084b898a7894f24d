/*
 * Holds one stored pager page lambda that draws each page as a DevialetCard labelled with its page
 * index.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsPager {
    /**
     * Size is set before padding, so each 200 dp square card keeps a 168 dp square for its
     * content.
     */
    val lambda1293855248: @Composable PagerScope.(Int) -> Unit = { page ->
        DevialetCard(
            modifier = Modifier
                .size(200.dp, 200.dp)
                .padding(16.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The text's own Center alignment overrides the Box's TopStart default, so the
                // text sits centered. Page 2 reads "Hello World #2 !".
                Text(
                    text = "Hello World #$page !",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
