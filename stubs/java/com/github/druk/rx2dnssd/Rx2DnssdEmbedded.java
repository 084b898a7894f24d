/*
 * Stand-in for RxDNSSD's Rx2DnssdEmbedded (com.github.druk:rx2dnssd, not served by any registry),
 * which browses through the DNS-SD engine embedded in the app. Here both kinds hand the work on to JmDNS
 * (see Rx2Dnssd).
 */
package com.github.druk.rx2dnssd;

import android.content.Context;

public class Rx2DnssdEmbedded extends Rx2Dnssd {
    public Rx2DnssdEmbedded(Context context) {
    }
}
