/*
 * A group of sources; a null parentName adds no header row in SourceSelectionAdapter.
 */
package io.zalvaro.blaze.home.sources

data class SourceParent(
    val parentName: String?,
    val sourceList: List<SelectableSource>
)
