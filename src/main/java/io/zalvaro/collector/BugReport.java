/*
 * Wraps a native bug-report object built from a FallbackSerial. send, uploadMetadata and
 * uploadLogs each return a Task, and uploadMetadata yields the StorageKey type that uploadLogs
 * takes. The private logUploadFinished relays a finish signal to one optional listener.
 */
package io.zalvaro.collector;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;

public class BugReport extends NativeWrapper {

    public enum FallbackSerial {
        CUSTOMER_SUPPORT,
        DEVTEAM,
    }

    public interface Listener {
        void onLogUploadFinished();
    }

    /**
     * Holds at most one listener; setListener replaces any earlier one, and null makes
     * logUploadFinished do nothing.
     */
    private Listener mListener;

    public BugReport(FallbackSerial serial) {
        initialize(serial);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void logUploadFinished() {
        if (mListener != null) {
            mListener.onLogUploadFinished();
        }
    }

    private native void initialize(FallbackSerial serial);

    public native Task<Void> send(String from, String subject, String message);

    public native FallbackSerial getFallbackSerial();

    public native void setFallbackSerial(FallbackSerial serial);

    public native boolean isSending();

    public native Task<StorageKey> uploadMetadata(
            String from, String subject, String message, List<ExternalDevice> externalDevices);

    public native Task<Void> uploadLogs(StorageKey storageKey);
}
