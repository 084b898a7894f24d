/*
 * A Java handle over native setup code. The constructor calls the native initialize(), and the
 * other methods are native calls that return managers for configuration, scanning, setting up an
 * unconfigured device and migration.
 */
package io.zalvaro.blaze.setup.coordinator;

import io.zalvaro.blaze.setup.migration.Device;
import io.zalvaro.blaze.setup.migration.MigrationManager;
import io.zalvaro.blaze.setup.scanner.ScannerManager;
import io.zalvaro.blaze.setup.unconfigured.DeviceConfiguratorManager;
import io.zalvaro.blaze.setup.unconfigured.SetupManager;
import io.zalvaro.qttools.android.NativeWrapper;

public class SetupCoordinator extends NativeWrapper {
    public SetupCoordinator() {
        initialize();
    }

    private native void initialize();

    public native DeviceConfiguratorManager configuratorManager();
    public native ScannerManager scannerManager();
    /**
     * This method takes the unconfigured package's Device, not the migration Device imported
     * above.
     */
    public native SetupManager startSetup(io.zalvaro.blaze.setup.unconfigured.Device device);
    public native MigrationManager startMigration(Device device);
}
