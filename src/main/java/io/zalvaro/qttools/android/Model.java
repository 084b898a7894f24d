/*
 * Java side of a native list model. Native code reports row changes through the protected
 * callbacks. Each forwards to the single Listener and then recomputes loading and content state
 * from count() and canFetchMore(), telling the single StateListener. Root-level changes, where
 * first is negative, go only to the RootListeners and leave the state alone. fetchMore() marks the
 * model LOADING before it asks native code for rows.
 */
package io.zalvaro.qttools.android;

import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class Model extends NativeWrapper {
    private Listener mListener;
    private StateListener mStateListener;
    /**
     * A copy-on-write set ignores duplicates, and dataChanged iterates a snapshot, so listeners
     * can be added or removed during a callback.
     */
    private Set<RootListener> mRootListeners = new CopyOnWriteArraySet<>();

    private LoadingState mLoadingState = LoadingState.IDLE;
    /**
     * Stays UNKNOWN until the first checkState(), which keeps informStateListener() silent until
     * then.
     */
    private ContentState mContentState = ContentState.UNKNOWN;

    private Model(long cpp) {
        super(cpp);
    }

    public LoadingState getLoadingState() {
        return mLoadingState;
    }

    public ContentState getContentState() {
        return mContentState;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void addRootListener(RootListener listener) {
        mRootListeners.add(listener);
    }

    public void removeRootListener(RootListener listener) {
        mRootListeners.remove(listener);
    }

    /**
     * Reports the current state at once, unless the content state is still UNKNOWN.
     */
    public void setStateListener(StateListener l) {
        mStateListener = l;

        informStateListener();
    }

    /**
     * Uses row -1, the same row that fetchMore() uses.
     */
    public boolean canFetchMore() {
        return canFetchMore(-1);
    }

    /**
     * Does nothing unless native code says more rows exist. The LOADING notice goes out before the
     * native request, and the callbacks that follow replace it through checkState().
     */
    public void fetchMore(int row) {
        if (canFetchMore(row)) {
            mLoadingState = LoadingState.LOADING;
            informStateListener();

            nativeFetchMore(row);
        }
    }

    public void fetchMore() {
        fetchMore(-1);
    }

    /**
     * True only after checkState() has seen zero rows with nothing more to fetch.
     */
    public boolean isLoadedEmpty() {
        return mLoadingState == LoadingState.LOADED && mContentState == ContentState.EMPTY;
    }

    public boolean isLoadedWithContent() {
        return mLoadingState == LoadingState.LOADED && mContentState == ContentState.CONTENT;
    }

    public native Model parent();

    public native int count();

    public native Model children(int row);

    public native boolean canFetchMore(int row);

    public native String stringProperty(String name, int row);

    public native int integerProperty(String name, int row);

    public native boolean boolProperty(String name, int row);

    public native byte[] bytesProperty(String name, int row);

    public native URL urlProperty(String name, int row);

    public native UUID uuidProperty(String name, int row);

    public native boolean setStringProperty(String name, String value, int row);

    public native boolean setIntegerProperty(String name, int value, int row);

    public native boolean setBoolProperty(String name, boolean value, int row);

    public native boolean setBytesProperty(String name, byte[] value, int row);

    public native boolean setBytesListProperty(String name, List<byte[]> value, int row);

    public native boolean setUUIDProperty(String name, UUID value, int row);

    public native boolean setUrlProperty(String name, URL value, int row);

    /**
     * The listener hears about the rows first, and then the state is recomputed from the new row
     * count.
     */
    protected synchronized void rowsAdded(int first, int last) {
        if (mListener != null) {
            mListener.onRowsAdded(first, last);
        }

        checkState();
    }

    protected synchronized void rowsRemoved(int first, int last) {
        if (mListener != null) {
            mListener.onRowsRemoved(first, last);
        }

        checkState();
    }

    protected synchronized void rowsMoved(int first, int last) {
        if (mListener != null) {
            mListener.onRowsMoved(first, last);
        }

        checkState();
    }

    /**
     * A negative first index marks a root-level change, which goes only to the root listeners with
     * no state check. For example, first=-1 reaches each RootListener, while first=0 and last=4
     * reaches mListener.
     */
    protected synchronized void dataChanged(int first, int last, int[] roles) {
        if (first < 0) {
            for (RootListener l : mRootListeners) {
                l.onRootDataChanged(roles);
            }
        } else {
            if (mListener != null) {
                mListener.onDataChanged(first, last, roles);
            }
            checkState();
        }
    }

    protected synchronized void modelReset() {
        if (mListener != null) {
            mListener.onModelReset();
        }

        checkState();
    }

    /**
     * For example, count()=0 with canFetchMore() false gives EMPTY and LOADED, so isLoadedEmpty()
     * returns true. A count of 12 with more available gives CONTENT and IDLE. A LOADING set by
     * fetchMore() is always replaced here.
     */
    private synchronized void checkState() {
        if (count() == 0) {
            mContentState = ContentState.EMPTY;
        } else {
            mContentState = ContentState.CONTENT;
        }

        if (!canFetchMore()) {
            mLoadingState = LoadingState.LOADED;
        } else {
            mLoadingState = LoadingState.IDLE;
        }

        informStateListener();
    }

    private void informStateListener() {
        if ((mStateListener != null) && (mContentState != ContentState.UNKNOWN)) {
            mStateListener.onStateChanged(this, mLoadingState, mContentState);
        }
    }

    private native void nativeFetchMore(int row);

    /**
     * Start and end come straight from the native callbacks.
     */
    public interface Listener {
        void onRowsAdded(int start, int end);

        void onRowsRemoved(int start, int end);

        void onRowsMoved(int start, int end);

        void onDataChanged(int start, int end, int[] roles);

        void onModelReset();
    }

    public interface RootListener {
        void onRootDataChanged(int[] roles);
    }

    public enum LoadingState {
        IDLE,
        LOADING,
        LOADED,
    }

    public enum ContentState {
        UNKNOWN,
        CONTENT,
        EMPTY,
    }

    /**
     * sender is the model whose state changed.
     */
    public interface StateListener {
        void onStateChanged(Model sender, LoadingState loadingState, ContentState contentState);
    }
}
