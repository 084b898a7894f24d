/*
 * Extends the base monitor with callbacks for source changes. The constructor passes the node to
 * the native initialize. The private activeSourceChanged, sourceAdded and sourceRemoved methods
 * pass each event on to one optional listener and do nothing when none is set.
 */
package io.zalvaro.blaze.source;

import io.zalvaro.masterofpuppets.Node;

@SuppressWarnings("JniMissingFunction")
public class NodeSourceMonitor extends BaseMonitor {
    public interface NodeSourceMonitorListener {
        void onActiveSourceChanged();
        void onSourceAdded(Source s);
        void onSourceRemoved(Source s);
    }
    /**
     * Holds one listener at a time: setListener replaces the previous one, and setting null turns
     * forwarding off.
     */
    private NodeSourceMonitorListener mListener;

    public NodeSourceMonitor(Node node) {
        initialize(node);
    }

    private native void initialize(Node node);

    public void setListener(NodeSourceMonitorListener listener) {
        mListener = listener;
    }

    /**
     * Read from native code on each call; the Java side keeps no copy of the active source.
     */
    public native Source activeSource();

    private void activeSourceChanged() {
        if (mListener != null) {
            mListener.onActiveSourceChanged();
        }

    }

    private void sourceAdded(Source src) {
        if (mListener != null) {
            mListener.onSourceAdded(src);
        }
    }

    private void sourceRemoved(Source src) {
        if (mListener != null) {
            mListener.onSourceRemoved(src);
        }
    }

}
