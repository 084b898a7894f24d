/*
 * Fixed placeholder strings for previews: a short and a long Lorem ipsum line, a pangram, and a
 * list of eighteen phrases of varying length.
 */
package io.zalvaro.materialgirl.common

object TextSamples {
    /**
     * Declared const, so these can be used in annotation arguments as well as in code.
     */
    const val LOREM_IPSUM_SHORT = "Lorem ipsum dolor"
    const val LOREM_IPSUM =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
    const val QUICK_FOX = "The quick brown fox jumps over the lazy dog"

    /**
     * A plain val rather than const because a list cannot be a compile-time constant; it is built
     * when TextSamples is first accessed. Entries run from a single word to a multi-clause
     * sentence, so callers can exercise layouts with short and long text.
     */
    val samples =
        listOf(
            "Lorem ipsum dolor sit amet",
            "Consectetur adipiscing elit",
            "Sed do eiusmod",
            "Tempor",
            "Incididunt ut labore et dolore magna aliqua",
            "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris",
            "Nisi ut aliquip",
            "Ex ea commodo",
            "Consequat",
            "Duis aute irure dolor in",
            "Reprehenderit",
            "In voluptate velit esse cillum",
            "Dolore eu fugiat",
            "Nulla pariatur",
            "Excepteur sint occaecat cupidatat non proident",
            "Sunt in culpa qui",
            "Officia",
            "Deserunt mollit anim id est laborum",
        )
}
