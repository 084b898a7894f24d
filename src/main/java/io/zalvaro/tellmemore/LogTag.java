/*
 * Pairs a log tag name with an integer id that is passed alongside it to the logger.
 */
package io.zalvaro.tellmemore;

public class LogTag {
    public static final LogTag DEFAULT = new LogTag("Io.Dvlt.Default", 0);
    private static int tagIdCounter = 1;

    private final String tag;
    private final int tagId;


    public static LogTag newTag(String loggerTag) {
        // Post-increment yields 1, then 2, and so on, leaving 0 to DEFAULT.
        return new LogTag(loggerTag, tagIdCounter++);
    }

    private LogTag(String tag, int tagId) {
        this.tag = tag;
        this.tagId = tagId;
    }

    public String getTag() {
        return tag;
    }

    public int getTagId() {
        return tagId;
    }
}
