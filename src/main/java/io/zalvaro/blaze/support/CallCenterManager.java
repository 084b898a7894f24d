/*
 * Builds its native side in the constructor and returns call centers asynchronously as Tasks: the
 * saved one, and lists of other and suggested ones. refresh returns a Task with no value, and save
 * takes a CallCenter directly.
 */
package io.zalvaro.blaze.support;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;

@SuppressWarnings("JniMissingFunction")
public class CallCenterManager extends NativeWrapper {
    public CallCenterManager() {
        initialize();
    }

    private native void initialize();

    public native Task<CallCenter> savedLocation();

    public native Task<List<CallCenter>> otherLocations();
    public native Task<List<CallCenter>> suggestedLocations();

    public native void save(CallCenter location);

    public native Task<Void> refresh();
}
