/*
 * Holds a serial and a timestamp, kept both as a long and as a preformatted string; this is the
 * type BugReport.uploadMetadata yields and uploadLogs takes. All values are fixed at construction.
 */
package io.zalvaro.collector;

public class StorageKey {

    private String serial;
    private long timestamp;
    /**
     * Stored as given; nothing here checks that it matches timestamp.
     */
    private String timestampAsString;

    public StorageKey(String serial, long timestamp, String timestampAsString) {
        this.serial = serial;
        this.timestamp = timestamp;
        this.timestampAsString = timestampAsString;
    }

    public String getSerial() {
        return serial;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTimestampAsString() {
        return timestampAsString;
    }

    @Override
    public String toString() {
        return "[serial = " + serial + ", timestamp = " + timestamp + ", timestampAsString = " + timestampAsString + "]";
    }
}
