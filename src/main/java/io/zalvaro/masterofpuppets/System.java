package io.zalvaro.masterofpuppets;

import java.util.List;
import java.util.UUID;

public class System extends Node {
  /**
   * Static counterpart of type(), for checking a Node's kind without an instance.
   */
  public static native Node.Type staticType();

  /**
   * Private: systems come from topology lookups and events, never from construction.
   */
  private System(long address) {
    super(address);
  }

  /**
   * Retrieves a renderer by its id from the nodes hosted by this group (does not
   * check in the whole topology)
   * @param id the identifier of the renderer
   * @return A Renderer if the renderer was found inside the group, null otherwise
   */
  public native Renderer getRenderer(UUID id);

  /**
   * @return A copy of the list of renderers
   */
  public native List<Renderer> renderers();

  /**
   * @return True if this system is the leader of the only group it is in.
   */
  public native boolean isGroupLeader();
}
