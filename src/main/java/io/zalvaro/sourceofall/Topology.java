package io.zalvaro.sourceofall;

import java.util.List;
import java.util.UUID;

/**
 * Tracks the renderers a source can serve, with add and remove notices per renderer id.
 */
public class Topology extends Service {
    /**
     * One listener only, replaced by setListener.
     */
    private TopologyListener mListener;

    protected Topology(long nativeHandle) {
        super(nativeHandle);
    }

    public void setListener(TopologyListener listener) {
        mListener = listener;
    }

    // JNI - Invoked from C++
    private void isActiveChanged() {
        if (mListener != null) {
            mListener.onIsActiveChanged();
        }
    }

    // JNI - Invoked from C++
    private void rendererAdded(UUID rendererId) {
        // Implementers must override onRendereAdded, the exact name TopologyListener declares.
        if (mListener != null) {
            mListener.onRendereAdded(rendererId);
        }
    }

    // JNI - Invoked from C++
    private void rendererRemoved(UUID rendererId) {
        if (mListener != null) {
            mListener.onRendererRemoved(rendererId);
        }
    }

    /**
     * The id passed to each callback is the same UUID that hasRenderer() and renderers() use.
     */
    public interface TopologyListener {
        /**
         * Called when the active state changes.
         */
        void onIsActiveChanged();

        /**
         * The renderer has been added, the source can now support this renderer.
         *
         * @param rendererId The renderer added.
         */
        void onRendereAdded(UUID rendererId);

        /**
         * The renderer has been removed, the source can no longer support this renderer.
         *
         * @param rendererId The renderer removed.
         */
        void onRendererRemoved(UUID rendererId);
    }

    /**
     * Queries native state directly. No renderer list is cached on the Java side.
     */
    public native boolean hasRenderer(UUID rendererId);

    /**
     * Gets whether the topology is active or not.
     *
     * @return Whether the topology is active or not.
     */
    public native boolean isActive();

    /** The collection of rendererIds */
    public native List<UUID> renderers();
}
