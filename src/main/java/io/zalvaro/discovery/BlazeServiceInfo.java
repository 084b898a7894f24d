/*
 * Carries one discovered service's record, which BlazeBrowserDelegate.updateService passes to
 * native code. It holds host, installation and pool identifiers, the host name, serial,
 * manufacturer, a three-part version, a firmware string, a port and an address list. Every field
 * is final and set by the single constructor, and there are only getters.
 */
package io.zalvaro.discovery;

import java.net.InetAddress;
import java.util.List;
import java.util.UUID;

public class BlazeServiceInfo {

    private final UUID hostId;
    private final String hostname;
    private final String serial;
    private final String manufacturer;
    /**
     * The version is held as three separate ints; for 2.5.1 the fields would be 2, 5 and 1, while
     * firmwareVersion stays a separate string.
     */
    private final int versionMajor;
    private final int versionMinor;
    private final int versionPatch;
    private final String firmwareVersion;
    private final UUID installationId;
    private final String installationName;
    private final UUID poolId;
    /**
     * No range check: the constructor accepts any int, including 0 or negative values.
     */
    private final int port;
    /**
     * The list reference is stored and returned as given, without a copy, so changes made through
     * the caller's list or through getAddresses show up in this object.
     */
    private final List<InetAddress> addresses;

    public BlazeServiceInfo(
            UUID hostId,
            String hostname,
            String serial,
            String manufacturer,
            int versionMajor,
            int versionMinor,
            int versionPatch,
            String firmwareVersion,
            UUID installationId,
            String installationName,
            UUID poolId,
            int port,
            List<InetAddress> addresses) {
        this.hostId = hostId;
        this.hostname = hostname;
        this.serial = serial;
        this.manufacturer = manufacturer;
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.versionPatch = versionPatch;
        this.firmwareVersion = firmwareVersion;
        this.installationId = installationId;
        this.installationName = installationName;
        this.poolId = poolId;
        this.port = port;
        this.addresses = addresses;
    }

    public UUID getHostId() {
        return hostId;
    }

    public String getHostname() {
        return hostname;
    }

    public String getSerial() {
        return serial;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getVersionMajor() {
        return versionMajor;
    }

    public int getVersionMinor() {
        return versionMinor;
    }

    public int getVersionPatch() {
        return versionPatch;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public UUID getInstallationId() {
        return installationId;
    }

    public String getInstallationName() {
        return installationName;
    }

    public UUID getPoolId() {
        return poolId;
    }

    public int getPort() {
        return port;
    }

    public List<InetAddress> getAddresses() {
        return addresses;
    }
}
