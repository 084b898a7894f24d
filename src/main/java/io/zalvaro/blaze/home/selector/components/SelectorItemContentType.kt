/*
 * Maps a list index to the contentType of the group at that index in items.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.blaze.common.sources.metadata.GroupState

class SelectorItemContentType(
    private val contentType: (GroupState.Selector) -> Any?,
    private val items: List<GroupState.Selector>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
