/*
 * Forwards group operations to native code for the Topology given at construction. join, eject and
 * ejectLeader each return a Task of Group instead of a Group directly.
 */
package io.zalvaro.cometogether;

import io.zalvaro.async.Task;
import io.zalvaro.masterofpuppets.Group;
import io.zalvaro.masterofpuppets.Topology;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;

public class GroupManager extends NativeWrapper {

    public GroupManager(Topology topology) {
        initialize(topology);
    }

    private native void initialize(Topology topology);

    public native Task<Group> join(List<io.zalvaro.masterofpuppets.System> systems, Group group);

    public native Task<Group> eject(io.zalvaro.masterofpuppets.System system);

    public native Task<Group> ejectLeader(Group group);
}
