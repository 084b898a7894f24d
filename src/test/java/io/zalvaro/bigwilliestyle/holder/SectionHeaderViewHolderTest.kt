/*
 * Runs under Robolectric: inflates SectionHeaderViewHolder into a FrameLayout parent, calls setup
 * with a title, and checks that the root view shows that exact text.
 */
package io.zalvaro.bigwilliestyle.holder

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionHeaderViewHolderTest {

    @Test
    fun setupShowsTheSectionTitle() {
        val holder = SectionHeaderViewHolder.inflate(FrameLayout(RuntimeEnvironment.getApplication()))

        holder.setup("Audio")

        // Assumes the holder's itemView is itself the TextView; any other root fails with
        // ClassCastException.
        assertEquals("Audio", (holder.itemView as TextView).text.toString())
    }
}
