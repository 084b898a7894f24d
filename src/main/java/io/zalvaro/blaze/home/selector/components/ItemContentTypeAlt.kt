package io.zalvaro.blaze.home.selector.components

// Maps a lazy list index to the content type of the item at that index.
class ItemContentTypeAlt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : ((Int) -> Any?) {
    /**
     * The index must lie within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) =
        contentType(items[index])
}
