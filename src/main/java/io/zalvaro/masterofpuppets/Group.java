package io.zalvaro.masterofpuppets;

import java.util.List;
import java.util.UUID;

/**
 * getSystem and getRenderer here search only inside this group and return null for an unknown id,
 * unlike the topology-wide getters.
 */
public class Group extends Node {
  /**
   * Private: groups come from topology lookups and events, never from construction.
   */
  private Group(long address) {
    super(address);
  }

  /**
   * Retrieves a system by its id, from all the systems inside the group
   * @param id the identifier of the system
   * @return A system corresponding to id, or null otherwise
   */
  public native System getSystem(UUID id);

  /**
   * Retrieves a renderer by its id, from all the renderers inside the group (in any system)
   * @param id the identifier of the renderer
   * @return A renderer corresponding to is, or null otherwise
   */
  public native Renderer getRenderer(UUID id);

  /**
   * @return A copy of the list of systems in the group
   */
  public native List<System> systems();

  /**
   * @return A copy of the list of renderers in the group (in any system)
   */
  public native List<Renderer> renderers();

  /**
   * @return whether this group has a leader that is available (false if not
   *         given at construction)
   */
  public native boolean hasGroupLeader();

  public native String toString();
  public native List<UUID> rendererIds();
}
