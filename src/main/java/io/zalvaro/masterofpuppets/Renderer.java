package io.zalvaro.masterofpuppets;

import java.util.List;
import java.util.UUID;

public class Renderer extends Node {
  /**
   * Static counterpart of type(), for checking a Node's kind without an instance.
   */
  public static native Node.Type staticType();

  /**
   * Private: renderers come from topology lookups and events, never from construction.
   */
  private Renderer(long address) {
    super(address);
  }

  /**
   * @return id of the host of the renderer.
   */
  public native UUID hostId();

  /**
   * @return a unique identifier for the group that (directly) owns this renderer,
   *         or null if no system leader.
   */
  public native UUID groupId();

  /**
   * @return true if this renderer is currently a leader of a system
   */
  public native boolean isSystemLeader();

  /**
   * Same as Node::containsRenderer, but here to enable to have a list with a single
   * identifier. Always equivalent to:
   *     rendererId.equals(id);
   * @return true if rendererId == id, false otherwise
   */
  public native boolean containsRenderer(UUID rendererId);

  /**
   * Renderer implements Node::rendererIds() and returns always a unique identifier,
   * representing itself in the return types.
   * @return A unique identifier corresponding to its own Id
   */
  public native List<UUID> rendererIds();
}
