/*
 * Sends device power commands by host id: factory reset, reboot and power off. Each returns a
 * Task, and the constructor runs native initialize first.
 */
package io.zalvaro.canttouchthis;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.UUID;

public class PowerManager extends NativeWrapper {

    public PowerManager() {
        initialize();
    }

    private native void initialize();

    public native Task<Void> resetToFactory(UUID hostId);

    public native Task<Void> reboot(UUID hostId);

    public native Task<Void> powerOff(UUID hostId);
}
