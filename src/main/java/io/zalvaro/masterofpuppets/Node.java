package io.zalvaro.masterofpuppets;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;
import java.util.UUID;

public class Node extends NativeWrapper {
  /**
   * Compare type() against these values, or against a subclass's staticType().
   */
  public enum Type {UNKNOWN, RENDERER, SYSTEM, GROUP};
  
  public interface NodeListener {
    void onNameChanged(String newName);
    void onInvalidated();
    void onLastNodeQuit();
    void onIsAvailableChanged(boolean newAvailability);
  }

  /**
   * Subclasses pass the wrapped address straight to NativeWrapper.
   */
  protected Node(long address) {
    super(address);
  }

  /**
   * One listener per node. Setting one replaces the previous listener, and null stops
   * notifications.
   */
  private NodeListener mListener;
  public void setNodeListener(NodeListener nodeListener) {
    mListener = nodeListener;
  }
  /**
   * Events that arrive while no listener is set are dropped, not replayed later.
   */
  protected void nameChanged(String newName) {
    if(mListener != null) {
      mListener.onNameChanged(newName);
    }
  }
  protected void invalidated() {
    if(mListener != null) {
      mListener.onInvalidated();
    }
  }

  protected void lastNodeQuit() {
    if(mListener != null) {
      mListener.onLastNodeQuit();
    }
  }

  protected void isAvailableChanged(boolean newAvailability) {
    if(mListener != null) {
      mListener.onIsAvailableChanged(newAvailability);
    }
  }

  @Override
  public boolean equals(Object o) {
    // Nodes are equal only when they have the same concrete class and equal id(). A Renderer and a
    // System with the same id never compare equal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Node node = (Node) o;
    return id().equals(node.id());
  }

  @Override
  public int hashCode() {
    return id().hashCode();
  }

  /**
   * @return true if this node is a valid live object
   */
  public native boolean isValid();

  /**
   * @return the type (kind) of this node
   */
  public native Type type();

  /**
   * Remapped QUuid
   * @return device id
   */
  public native UUID id();

  /**
   * @return true if this node is available
   */
  public native boolean isAvailable();

  /**
   * @return name of the node
   */
  public native String name();

  /**
   * @param id of a renderer
   * @return true if the identifying renderer is hosted by this node
   */
  public native boolean containsRenderer(UUID id);

  /**
   * @return All renderer ids hosted by this node
   */
  public native List<UUID> rendererIds();

  public native String toString();
}
