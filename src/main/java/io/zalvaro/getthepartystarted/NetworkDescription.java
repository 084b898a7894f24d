/*
 * Immutable holder for network state, split into WiFi, PLC and Wired parts. Each part carries its
 * interface address strings, and WiFi also records its band. Every constructor is private, so
 * instances are never built by other Java classes.
 */
package io.zalvaro.getthepartystarted;

import java.util.List;

public class NetworkDescription {

    public static class WiFi
    {
        public enum Band {
            UNKNOWN,
            B2GHZ,
            B5GHZ
        }

        public final Band band;
        public final List<String> interfaceAddresses;

        private WiFi(Band band, List<String> interfaceAddresses) {
            this.band = band;
            // The list is stored as given, not copied, so later changes made by whoever supplied
            // it stay visible through this final field.
            this.interfaceAddresses = interfaceAddresses;
        }
    }

    public static class PLC
    {
        public final List<String> interfaceAddresses;

        private PLC(List<String> interfaceAddresses) {
            this.interfaceAddresses = interfaceAddresses;
        }
    }


    public static class Wired
    {
        public final List<String> interfaceAddresses;

        private Wired(List<String> interfaceAddresses) {
            this.interfaceAddresses = interfaceAddresses;
        }
    }

    public final WiFi wifi;
    public final PLC plc;
    public final Wired wired;

    private NetworkDescription(WiFi wifi, PLC plc, Wired wired) {
        this.wifi = wifi;
        this.plc = plc;
        this.wired = wired;
    }
}
