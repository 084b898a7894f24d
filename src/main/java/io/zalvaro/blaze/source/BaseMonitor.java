/*
 * Declares native accessors for a monitored Node and for its sources, found by UUID or listed. The
 * protected constructor leaves creation to subclasses and package code.
 */
package io.zalvaro.blaze.source;

import io.zalvaro.masterofpuppets.Node;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;
import java.util.UUID;

@SuppressWarnings("JniMissingFunction")
public class BaseMonitor extends NativeWrapper {
    protected BaseMonitor() {}

    public native Node node();
    public native void setNode(Node node);

    public native Source getSource(UUID id);
    public native List<Source> sources();
}
