package io.zalvaro.masterofpuppets;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;
import java.util.UUID;

/**
 * Instance counterpart of GlobalTopology. Each listener kind holds a single listener here instead
 * of a set.
 */
public class Topology extends NativeWrapper {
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

  public interface TopologyGroupListener {
    void onGroupAdded(Group group);
    void onGroupRemoved(Group group);
  }

  public interface TopologySystemListener {
    void onSystemAdded(System group);
    void onSystemJoinedGroup(System group, Group owner);
    void onSystemLeftGroup(System group, Group owner);
    void onSystemRemoved(System group);
  }

  /**
   * Unlike GlobalTopology.RendererListener, there is no identification-request callback.
   */
  public interface TopologyRendererListener {
    void onRendererAdded(Renderer renderer);
    void onRendererRemoved(Renderer renderer);
  }

  /**
   * A setter replaces the current listener, and passing null turns that kind of dispatch off.
   */
  private TopologyGroupListener mGroupListener;
  private TopologySystemListener mSystemListener;
  private TopologyRendererListener mRendererListener;

  /**
   * Wraps an existing native object and does not call initialize.
   */
  private Topology(long address) {
    super(address);
  }

  public Topology(final UUID appId) {
    super();
    // initialize runs after field initialization, so the listener fields already exist as null.
    // Set listeners afterwards; earlier events are dropped.
    initialize(appId);
  }

  public void setTopologyGroupListener(TopologyGroupListener groupListener) {
    mGroupListener = groupListener;
  }

  public void setTopologySystemListener(TopologySystemListener systemListener) {
    mSystemListener = systemListener;
  }

  public void setTopologyRendererListener(TopologyRendererListener rendererListener) {
    mRendererListener = rendererListener;
  }

  /**
   * Drops the event when no listener is set. Nothing is queued for a listener set later, and the
   * same holds for every dispatcher below.
   */
  private void groupAdded(Group group) {
    if (mGroupListener != null) {
      mGroupListener.onGroupAdded(group);
    }
  }

  private void groupRemoved(Group group) {
    if (mGroupListener != null) {
      mGroupListener.onGroupRemoved(group);
    }
  }

  private void systemAdded(System system) {
    if (mSystemListener != null) {
      mSystemListener.onSystemAdded(system);
    }
  }

  private void systemJoinedGroup(System system, Group group) {
    if (mSystemListener != null) {
      mSystemListener.onSystemJoinedGroup(system, group);
    }
  }

  private void systemLeftGroup(System system, Group group) {
    if (mSystemListener != null) {
      mSystemListener.onSystemLeftGroup(system, group);
    }
  }

  private void systemRemoved(System system) {
    if (mSystemListener != null) {
      mSystemListener.onSystemRemoved(system);
    }
  }

  private void rendererAdded(Renderer renderer) {
    if (mRendererListener != null) {
      mRendererListener.onRendererAdded(renderer);
    }
  }

  private void rendererRemoved(Renderer renderer) {
    if (mRendererListener != null) {
      mRendererListener.onRendererRemoved(renderer);
    }
  }

  /**
   * Also called by the public constructor, which passes the same appId.
   */
  public native void initialize(final java.util.UUID appId);

  /**
   * Asynchronous; the new System arrives through the returned Task.
   */
  public native Task<System> createSystem(List<Renderer> renderers, String deviceName);

  /**
   * @return The list of all systems in the topology
   */
  public native List<System> systems();

  /**
   * If id corresponds to an existing system, removes the corresponding system.
   * @param id The id of the system to be removed
   */
  
  public native Task<Void> removeSystemById(UUID id);

  /**
   * Gets the remove state of a given system if it is available within the 
   * topology
   * @param node Identifies the remove system
   */
  
  public native Task<Void> removeSystem(System node);

  /**
   * @return The list of all renderers in the topology
   */

  public native List<Renderer> renderers();

  /**
   * @return The list of all groups in the topology
   */
 
  
  public native List<Group> groups();

  /**
   * Asynchronously creates a group
   * @param system System that leads the group
   */
  
  public native Task<Group> createGroup(System system);

  
  /**
   * Asynchronous like createGroup; the outcome arrives through the returned Task.
   */
  public native Task<Group> joinGroup(List<System> slaves, Group group);

  /**
   * Retrieves a Group by its id
   * @param groupId Identifies the group, must correspond to a group id currently valid
   * @return a group if `id` was associated to a valid group
   *         throw Exception otherwise
   */
  
  public native Group getGroup(UUID groupId);

  /**
   * Retrieves a System by its id
   * @param systemId Identifies the system, must correspond to a system id currently valid
   * @return a system if `id` was associated to a valid system
   *         throw Exception otherwise
   */
  
  public native System getSystem(UUID systemId);

  /**
   * Retrieves the list of Systems containing a Renderer by its id
   * @param rendererId Identifies the renderer in the systems, must correspond to a renderer id currently valid
   * @return an empty list if `id` is not associated to a valid renderer or if
   *         `id` is invalid.
   */
  public native List<System> getSystemForRendererId(UUID rendererId);

  /**
   * Retrieves a Renderer by its id
   * @param id Identifies the renderer
   * @return a renderer if `id` was associated to a valid renderer
   *         throw Exception otherwise
   */

  public native Renderer getRenderer(UUID id);

  /**
   * === Help functions returning Optional types. If not found, this will return null ===
   */

  /*
   * Retrieves the group for a given renderer id. If the id is not valid or if the group does
   * not exists for this renderer id, it will return null
   */
  
  public native Group getGroupForRendererId(UUID rendererId);

  /*
   * Retrieves the group for a given system id. If the id is not valid or if the group does
   * not exist for this system id, it will return null
   */
  
  public native Group getGroupForSystemId(UUID systemId);

  /*
   * Retrieves the renderer for a given host id. If the id is not valid or if the renderer does
   * not exist for this host id, it will return null
   */

  public native Renderer getRendererForHostId(UUID rendererHostId);
}
