/*
 * Stand-in for RxDNSSD's BonjourService (com.github.druk:rx2dnssd, not served by any registry):
 * one DNS-SD service instance as browsed (name, type, domain, or lost) and, once resolved, its
 * host name, port, TXT record and addresses. Filled by Rx2Dnssd from JmDNS.
 */
package com.github.druk.rx2dnssd;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BonjourService {
    private final boolean lost;
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final String hostname;
    private final int port;
    private final Map<String, String> txtRecords;
    private final List<InetAddress> inetAddresses;

    BonjourService(boolean lost, String serviceName, String regType, String domain, String hostname, int port,
            Map<String, String> txtRecords, List<InetAddress> inetAddresses) {
        this.lost = lost;
        this.serviceName = serviceName;
        this.regType = regType;
        this.domain = domain;
        this.hostname = hostname;
        this.port = port;
        this.txtRecords = txtRecords;
        this.inetAddresses = inetAddresses;
    }

    static BonjourService browsed(boolean lost, String serviceName, String regType, String domain) {
        return new BonjourService(lost, serviceName, regType, domain, null, 0,
                Collections.<String, String>emptyMap(), null);
    }

    public boolean isLost() {
        return lost;
    }

    public String getServiceName() {
        return serviceName;
    }

    /** The service type with its trailing dot and without the domain, e.g. "_http._tcp.". */
    public String getRegType() {
        return regType;
    }

    String getDomain() {
        return domain;
    }

    /** Null until the service is resolved. */
    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    /** Empty until the service is resolved. */
    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    /** Null until the IP records are queried. */
    public List<InetAddress> getInetAddresses() {
        return inetAddresses;
    }

    @Override
    public String toString() {
        return "BonjourService{" + (lost ? "lost, " : "") + serviceName + ", " + regType + domain
                + (hostname != null ? ", " + hostname + ":" + port : "") + "}";
    }
}
