/*
 * Configurator subclass that adds a selected source type and a target system id, both stored
 * natively. The public constructor initialises native state from a serial number.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.liveislife.manolo.client.SourceType;

import java.util.UUID;

public class ManoloConfigurator extends DeviceConfigurator {
    public native void setSelectedSource(SourceType type);
    public native SourceType selectedSource();

    public native void setTargetSystemId(UUID systemId);
    public native UUID targetSystemId();

    private native void initialize(String serialNumber);

    private ManoloConfigurator(long __cppThiz) {
        super(__cppThiz);
    }

    public ManoloConfigurator(String serial) {
        this.initialize(serial);
    }
}
