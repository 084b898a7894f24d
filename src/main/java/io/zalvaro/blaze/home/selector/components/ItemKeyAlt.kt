package io.zalvaro.blaze.home.selector.components

// Maps a lazy list index to the key of the item at that index.
class ItemKeyAlt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : ((Int) -> Any) {
    /**
     * The index must lie within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) =
        key(items[index])
}
