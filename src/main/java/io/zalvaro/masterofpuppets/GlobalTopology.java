package io.zalvaro.masterofpuppets;

import io.zalvaro.async.Task;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Process-wide static entry point. Its listener sets are shared by every caller in the process.
 */
public class GlobalTopology {
  /**
   * Raised when reply comes back for intended attempt to create group
   * when topology's state is not consistent with what is expected by the 
   * client: no host provided, or some of hosts have already been assigned
   * a group.
   */
  public static class IncompleteRequestException extends io.zalvaro.anewerror.Exception {
    public IncompleteRequestException(String error) {
      super(error);
    }
  }

  public interface GroupListener {
    void onGroupAdded(Group group);
    void onGroupRemoved(Group group);
  }

  public interface SystemListener {
    void onSystemAdded(System group);
    void onSystemJoinedGroup(System group, Group owner);
    void onSystemLeftGroup(System group, Group owner);
    void onSystemRemoved(System group);
  }

  public interface RendererListener {
    void onRendererAdded(Renderer renderer);
    void onRendererRemoved(Renderer renderer);
    void onRendererIdentificationRequested(Renderer renderer);
  }

  /**
   * Static sets hold listeners until they are unregistered, even after their owner is gone. The
   * sets use no locking, so register, unregister and dispatch belong on the same thread.
   */
  private static final Set<GroupListener> mGroupListeners = new HashSet<>();
  private static final Set<SystemListener> mSystemListeners = new HashSet<>();
  private static final Set<RendererListener> mRendererListeners = new HashSet<>();
  /**
   * Private: the class has only static members.
   */
  private GlobalTopology() {}

  /**
   * Null is ignored. Registering the same listener twice keeps one entry, so it is notified once.
   */
  public static void registerGroupListener(GroupListener listener) {
    if (listener != null) {
      mGroupListeners.add(listener);
    }
  }

  /**
   * No null check is needed, because HashSet.remove(null) just returns false.
   */
  public static void unregisterGroupListener(GroupListener listener) {
    mGroupListeners.remove(listener);
  }

  public static void registerSystemListener(SystemListener listener) {
    if (listener != null) {
      mSystemListeners.add(listener);
    }
  }

  public static void unregisterSystemListener(SystemListener listener) {
    mSystemListeners.remove(listener);
  }

  public static void registerRendererListener(RendererListener listener) {
    if (listener != null) {
      mRendererListeners.add(listener);
    }
  }

  public static void unregisterRendererListener(RendererListener listener) {
    mRendererListeners.remove(listener);
  }

  /**
   * Listeners are called in unspecified order. A listener that registers or unregisters during the
   * call makes this loop throw ConcurrentModificationException, and the same holds for every
   * dispatcher below.
   */
  private static void groupAdded(Group group) {
    for (GroupListener listener : mGroupListeners) {
      listener.onGroupAdded(group);
    }
  }

  private static void groupRemoved(Group group) {
    for (GroupListener listener : mGroupListeners) {
      listener.onGroupRemoved(group);
    }
  }

  private static void systemAdded(System system) {
    for (SystemListener listener : mSystemListeners) {
      listener.onSystemAdded(system);
    }
  }

  private static void systemJoinedGroup(System system, Group group) {
    for (SystemListener listener : mSystemListeners) {
      listener.onSystemJoinedGroup(system, group);
    }
  }

  private static void systemLeftGroup(System system, Group group) {
    for (SystemListener listener : mSystemListeners) {
      listener.onSystemLeftGroup(system, group);
    }
  }

  private static void systemRemoved(System system) {
    for (SystemListener listener : mSystemListeners) {
      listener.onSystemRemoved(system);
    }
  }

  private static void rendererAdded(Renderer renderer) {
    for (RendererListener listener : mRendererListeners) {
      listener.onRendererAdded(renderer);
    }
  }

  private static void rendererRemoved(Renderer renderer) {
    for (RendererListener listener : mRendererListeners) {
      listener.onRendererRemoved(renderer);
    }
  }

  private static void rendererIdentificationRequested(Renderer renderer) {
    for (RendererListener listener : mRendererListeners) {
      listener.onRendererIdentificationRequested(renderer);
    }
  }

  /**
   * Initializes the global topology.
   * Invalidates any previously created topology object.
   *
   * Must be called from main thread.
   *
   */
  public static native void initialize();

  /**
   * initialize() invalidates earlier topology objects, so fetch this again after re-initializing
   * instead of keeping the old reference.
   */
  public static native Topology topology();

  /**
   * Creates a new system from a group of renderers, without
   * affecting them in the topology, which ensures the
   * renderers can be reconsumed for future systems
   * @param deviceName the name of the system (see Node::name)
   * @param renderers the list of renderers
   * @return A Task which will either succeed or fail
   */
  public static native Task<System> createSystem(List<Renderer> renderers, String deviceName);

  /**
   * @return The list of all systems in the topology
   */
  public static native List<System> systems();

  /**
   * If id corresponds to an existing system, removes the corresponding system.
   * @param id The id of the system to be removed
   * @return A Task which will either succeed or fail
   */
  public static native Task<Void> removeSystemById(UUID id);

  /**
   * Gets the remove state of a given system if it is available within the
   * topology
   * @param system Identifies the remove system
   * @return A Task which will either succeed or fail
   */
  public static native Task<Void> removeSystem(System system);

  /**
   * @return The list of all renderers in the topology
   */
  public static native List<Renderer> renderers();

  /**
   * @return The list of all groups in the topology
   */
  public static native List<Group> groups();

  /**
   * Asynchronously creates a group
   * @param system Leader of the new group
   * @return A task that will fail if some of the renderers in the system are already part of a group
   */
  public static native Task<Group> createGroup(System system);
  /**
   * Asynchronous like createGroup; the outcome arrives through the returned Task.
   */
  public static native Task<Group> joinGroup(List<System> systems, Group group);

  /**
   * Retrieves a Group by its id
   * @param groupId Identifies the group, must correspond to a group id currently valid
   * @return a group if `id` was associated to a valid group
   *         throw Exception otherwise
   */
  public static native Group getGroup(UUID groupId);

  /**
   * Retrieves a System by its id
   * @param systemId Identifies the system, must correspond to a system id currently valid
   * @return a system if `id` was associated to a valid system
   *         throw Exception otherwise
   */
  public static native System getSystem(UUID systemId);

  /**
   * Retrieves the list of Systems containing a Renderer by its id
   * @param rendererId Identifies the renderer in the systems, must correspond to a renderer id currently valid
   * @return an empty list if `id` is not associated to a valid renderer or if
   *         `id` is invalid.
   */
  public static native List<System> getSystemForRendererId(UUID rendererId);

  public static native Renderer getRenderer(UUID id);

  /**
   * === Help functions returning Optional types. If not found, this will return null ===
   */

  /*
   * Retrieves the group for a given renderer id. If the id is not valid or if the group does
   * not exists for this renderer id, it will return null
   */
  public static native Group getGroupForRendererId(UUID rendererId);

  /*
   * Retrieves the group for a given system id. If the id is not valid or if the group does
   * not exist for this system id, it will return null
   */
  public static native Group getGroupForSystemId(UUID systemId);

  /*
   * Retrieves the renderer for a given host id. If the id is not valid or if the renderer does
   * not exist for this host id, it will return null
   */
  public static native Renderer getRendererForHostId(UUID rendererHostId);
}
