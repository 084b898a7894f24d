/*
 * Maps a list index to the lazy list key computed for the group at that index in items.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.blaze.common.sources.metadata.GroupState

class SelectorItemKey(
    private val key: (selector: GroupState.Selector) -> Any,
    private val items: List<GroupState.Selector>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
