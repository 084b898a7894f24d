/*
 * Stand-in for RxDNSSD's Rx2DnssdBindable (com.github.druk:rx2dnssd, not served by any registry),
 * which browses through the OS's DNS-SD daemon. Here both kinds hand the work on to JmDNS
 * (see Rx2Dnssd).
 */
package com.github.druk.rx2dnssd;

import android.content.Context;

public class Rx2DnssdBindable extends Rx2Dnssd {
    public Rx2DnssdBindable(Context context) {
    }
}
