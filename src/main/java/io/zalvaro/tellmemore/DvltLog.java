package io.zalvaro.tellmemore;

import android.util.Log;

/**
 * Static front end for logging. Every overload ends in the native log() with an android.util.Log
 * level, the tag's name and the tag's numeric id.
 */
public class DvltLog {

    /**
     * Logs a Verbose message
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     */
    @Deprecated
    public static void v(String tag, String message) {
        // The string tag is ignored, and the message is always logged under LogTag.DEFAULT. The
        // same holds for every deprecated d, i, w and e overload.
        v(LogTag.DEFAULT, message);
    }

    /**
     * Logs a Verbose message
     * @param message Message to be logged
     */
    public static void v(String message) {
        // Shorthand for the DEFAULT tag, which carries id 0.
        v(LogTag.DEFAULT, message);
    }

    /**
     * Logs a Verbose message
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void v(LogTag tag, String message) {
        // The tag must not be null, since getTag() is called on it.
        log(Log.VERBOSE, tag.getTag(), tag.getTagId(), message);
    }

    /**
     * Logs a Verbose message and a Throwable object
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    @Deprecated
    public static void v(String tag, String message, Throwable tw) {
        // Drops the string tag but keeps the Throwable, so the stack trace still reaches the log
        // under DEFAULT.
        v(LogTag.DEFAULT, message, tw);
    }

    /**
     * Logs a Verbose message and a Throwable object
     * @param tag Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    public static void v(LogTag tag, String message, Throwable tw) {
        // Message and stack trace are joined with a newline, so one native call carries both. For
        // a null Throwable, Log.getStackTraceString returns an empty string, which leaves the
        // message with a trailing newline. A null message becomes the text "null".
        log(Log.VERBOSE, tag.getTag(), tag.getTagId(), message + '\n' + Log.getStackTraceString(tw));
    }

    /**
     * Logs a Debug message
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     */
    @Deprecated
    public static void d(String tag, String message) {
        d(LogTag.DEFAULT, message);
    }

    /**
     * Logs a Debug message
     * @param message Message to be logged
     */
    public static void d(String message) {
        d(LogTag.DEFAULT, message);
    }

    /**
     * Logs a Debug message
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void d(LogTag tag, String message) {
        log(Log.DEBUG, tag.getTag(), tag.getTagId(), message);
    }

    /**
     * Logs a Debug message and a Throwable object
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    @Deprecated
    public static void d(String tag, String message, Throwable tw) {
        d(LogTag.DEFAULT, message, tw);
    }

    /**
     * Logs a Debug message and a Throwable object
     * @param tag Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    public static void d(LogTag tag, String message, Throwable tw) {
        log(Log.DEBUG, tag.getTag(), tag.getTagId(), message + '\n' + Log.getStackTraceString(tw));
    }

    /**
     * Logs an Info message
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     */
    @Deprecated
    public static void i(String tag, String message) {
        i(LogTag.DEFAULT, message);
    }

    /**
     * Logs an Info message
     * @param message Message to be logged
     */
    public static void i(String message) {
        i(LogTag.DEFAULT, message);
    }

    /**
     * Logs an Info message
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void i(LogTag tag, String message) {
        log(Log.INFO, tag.getTag(), tag.getTagId(), message);
    }

    /**
     * Logs an Info message and a Throwable object
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    @Deprecated
    public static void i(String tag, String message, Throwable tw) {
        i(LogTag.DEFAULT, message, tw);
    }

    /**
     * Logs an Info message and a Throwable object
     * @param tag Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    public static void i(LogTag tag, String message, Throwable tw) {
        log(Log.INFO, tag.getTag(), tag.getTagId(), message + '\n' + Log.getStackTraceString(tw));
    }

    /**
     * Logs a Warning message
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     */
    @Deprecated
    public static void w(String tag, String message) {
        w(LogTag.DEFAULT, message);
    }

    /**
     * Logs a Warning message
     * @param message Message to be logged
     */
    public static void w(String message) {
        w(LogTag.DEFAULT, message);
    }

    /**
     * Logs a Warning message
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void w(LogTag tag, String message) {
        log(Log.WARN, tag.getTag(), tag.getTagId(), message);
    }

    /**
     * Logs a Warning message and a Throwable object
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    @Deprecated
    public static void w(String tag, String message, Throwable tw) {
        w(LogTag.DEFAULT, message, tw);
    }

    /**
     * Logs a Warning message and a Throwable object
     * @param tag Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    public static void w(LogTag tag, String message, Throwable tw) {
        log(Log.WARN, tag.getTag(), tag.getTagId(), message + '\n' + Log.getStackTraceString(tw));
    }

    /**
     * Logs an Error message
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     */
    @Deprecated
    public static void e(String tag, String message) {
        e(LogTag.DEFAULT, message);
    }

    /**
     * Logs an Error message
     * @param message Message to be logged
     */
    public static void e(String message) {
        e(LogTag.DEFAULT, message);
    }

    /**
     * Logs an Error message
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void e(LogTag tag, String message) {
        log(Log.ERROR, tag.getTag(), tag.getTagId(), message);
    }

    /**
     * Logs an Error message and a Throwable object
     * @param tag (Deprecated) Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    @Deprecated
    public static void e(String tag, String message, Throwable tw) {
        e(LogTag.DEFAULT, message, tw);
    }

    /**
     * Logs an Error message and a Throwable object
     * @param tag Log tag
     * @param message Message to be logged
     * @param tw throwable object
     */
    public static void e(LogTag tag, String message, Throwable tw) {
        log(Log.ERROR, tag.getTag(), tag.getTagId(), message + '\n' + Log.getStackTraceString(tw));
    }

    /**
     * Single exit point for all five levels. The level is an android.util.Log constant from
     * VERBOSE to ERROR, and a tag's name and id always travel together.
     */
    private static native void log(int logLevel, String tag, int tagId, String message);
}
