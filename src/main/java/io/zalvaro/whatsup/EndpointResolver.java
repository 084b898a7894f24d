/*
 * Wraps a native resolver that turns a host id into a set of endpoint strings; its sole
 * constructor is private.
 */
package io.zalvaro.whatsup;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.Set;
import java.util.UUID;

public class EndpointResolver extends NativeWrapper {
    @SuppressWarnings("unused") private EndpointResolver(long nativeDataPointer) {
        super(nativeDataPointer);
    }

    public native Set<String> resolve(UUID hostId);
}
