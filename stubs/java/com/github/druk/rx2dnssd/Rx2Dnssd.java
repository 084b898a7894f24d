/*
 * Stand-in for RxDNSSD's Rx2Dnssd (com.github.druk:rx2dnssd, not served by any registry): browses
 * DNS-SD services, resolves them and queries their addresses as RxJava 2 streams. The mDNS work
 * is handed on to JmDNS (org.jmdns:jmdns), one JmDNS shared by the streams of this instance while
 * any of them runs.
 */
package com.github.druk.rx2dnssd;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

public abstract class Rx2Dnssd {
    private static final long RESOLVE_TIMEOUT_MS = 5000;
    private static final String DEFAULT_DOMAIN = "local.";

    private JmDNS jmdns;
    private int users;

    /**
     * Emits each instance of regType found in domain ("" for local.), and again with isLost() when
     * it goes away, until cancelled.
     */
    public Flowable<BonjourService> browse(String regType, String domain) {
        final String type = withDot(regType);
        final String dom = domain == null || domain.isEmpty() ? DEFAULT_DOMAIN : withDot(domain);
        return Flowable.<BonjourService>create(emitter -> {
            final JmDNS dns = acquire();
            final ServiceListener listener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                    emitter.onNext(BonjourService.browsed(false, event.getName(), type, dom));
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                    emitter.onNext(BonjourService.browsed(true, event.getName(), type, dom));
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                }
            };
            emitter.setCancellable(() -> {
                dns.removeServiceListener(type + dom, listener);
                release();
            });
            dns.addServiceListener(type + dom, listener);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    /** Adds host name, port and TXT record; fails for a service that doesn't answer in time. */
    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream.flatMap(service -> Flowable.fromCallable(() -> {
            ServiceInfo info = lookUp(service);
            Map<String, String> txt = new HashMap<>();
            for (Enumeration<String> names = info.getPropertyNames(); names.hasMoreElements(); ) {
                String key = names.nextElement();
                String value = info.getPropertyString(key);
                txt.put(key, value != null ? value : "");
            }
            return new BonjourService(false, service.getServiceName(), service.getRegType(), service.getDomain(),
                    info.getServer(), info.getPort(), Collections.unmodifiableMap(txt), service.getInetAddresses());
        }).subscribeOn(Schedulers.io()));
    }

    /** Adds the IPv4 and IPv6 addresses of a resolved service; fails when it has none. */
    public FlowableTransformer<BonjourService, BonjourService> queryIPRecords() {
        return upstream -> upstream.flatMap(service -> Flowable.fromCallable(() -> {
            List<InetAddress> addresses = Arrays.asList(lookUp(service).getInetAddresses());
            if (addresses.isEmpty()) {
                throw new IOException("No address for " + service.getServiceName());
            }
            return new BonjourService(false, service.getServiceName(), service.getRegType(), service.getDomain(),
                    service.getHostname(), service.getPort(), service.getTxtRecords(),
                    Collections.unmodifiableList(addresses));
        }).subscribeOn(Schedulers.io()));
    }

    private ServiceInfo lookUp(BonjourService service) throws IOException {
        JmDNS dns = acquire();
        try {
            ServiceInfo info = dns.getServiceInfo(service.getRegType() + service.getDomain(), service.getServiceName(),
                    RESOLVE_TIMEOUT_MS);
            if (info == null || info.getPort() == 0) {
                throw new IOException("Could not resolve " + service.getServiceName());
            }
            return info;
        } finally {
            release();
        }
    }

    private synchronized JmDNS acquire() throws IOException {
        if (jmdns == null) {
            jmdns = JmDNS.create();
        }
        users++;
        return jmdns;
    }

    /** The last user closes JmDNS, off the calling thread since closing waits for the network. */
    private synchronized void release() {
        if (--users == 0) {
            final JmDNS closing = jmdns;
            jmdns = null;
            Schedulers.io().scheduleDirect(() -> {
                try {
                    closing.close();
                } catch (IOException ignored) {
                    // the sockets are gone either way
                }
            });
        }
    }

    private static String withDot(String name) {
        return name.endsWith(".") ? name : name + ".";
    }
}
