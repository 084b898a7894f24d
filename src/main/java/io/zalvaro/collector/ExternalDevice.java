/*
 * Carries an external device's serial, platform name and platform version. They are set only in
 * the constructor, since there are no setters, and a list of them goes to
 * BugReport.uploadMetadata.
 */
package io.zalvaro.collector;

public class ExternalDevice {

    private String serial;
    private String platformName;
    private String platformVersion;

    public ExternalDevice(String serial, String platformName, String platformVersion) {
        this.serial = serial;
        this.platformName = platformName;
        this.platformVersion = platformVersion;
    }

    public String getSerial() {
        return serial;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    @Override
    public String toString() {
        // A null field prints as the text null instead of throwing.
        return "[serial = " + serial + ", platformName = " + platformName + ", platformVersion = " + platformVersion + "]";
    }
}
