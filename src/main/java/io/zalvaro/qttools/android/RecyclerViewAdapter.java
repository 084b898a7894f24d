/*
 * Bridges a Model to a RecyclerView: row counts and property reads are forwarded to the current
 * model, and the model's change callbacks are turned into RecyclerView notifications. The adapter
 * registers itself as the model's listener and holds one model at a time, detaching from the old
 * model when a new one is set. With the no-argument constructor the model stays null until
 * setModel, so getItemCount reports 0 and every property accessor throws NullPointerException.
 */
package io.zalvaro.qttools.android;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;

public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH>
    implements Model.Listener {

  protected Model mModel;

  public RecyclerViewAdapter(Model model) {
    super();
    initAndRegisterModel(model);
  }

  public RecyclerViewAdapter() { super(); }

  /**
   * A null value throws before anything changes, so the old model stays registered. Otherwise the
   * full refresh is needed because old and new rows can't be matched.
   */
  public void setModel(Model value) {
    initAndRegisterModel(value);
    notifyDataSetChanged();
  }

  public String stringProperty(String name, int row) {
    checkModel();
    return mModel.stringProperty(name, row);
  }

  public URL urlProperty(String name, int row) {
    checkModel();
    return mModel.urlProperty(name, row);
  }

  public byte[] bytesProperty(String name, int row) {
    checkModel();
    return mModel.bytesProperty(name, row);
  }

  public int integerProperty(String name, int row) {
    checkModel();
    return mModel.integerProperty(name, row);
  }

  public boolean boolProperty(String name, int row) {
    checkModel();
    return mModel.boolProperty(name, row);
  }

  public Model children(int row) {
    checkModel();
    return mModel.children(row);
  }

  public Model parent() {
    checkModel();
    return mModel.parent();
  }

  public boolean canFetchMore(int row) {
    checkModel();
    return mModel.canFetchMore(row);
  }

  public void fetchMore(int row) {
    checkModel();
    mModel.fetchMore(row);
  }

  @Override
  public int getItemCount() {
    if (mModel == null)
      return 0;
    return mModel.count();
  }

  @Override
  public void onRowsAdded(int rowFrom, int rowTo) {
    // Row bounds are inclusive: rowFrom 3 and rowTo 5 give a count of 5 - 3 + 1 = 3 starting at
    // position 3.
    notifyItemRangeInserted(rowFrom, rowTo - rowFrom + 1);
  }

  @Override
  public void onRowsRemoved(int rowFrom, int rowTo) {
    notifyItemRangeRemoved(rowFrom, rowTo - rowFrom + 1);
  }

  @Override
  public void onRowsMoved(int fromPosition, int count) {
    // The move range is ignored and every row is refreshed.
    notifyDataSetChanged();
  }

  @Override
  public void onDataChanged(int rowFrom, int rowTo, int[] propertyIndices) {
    // propertyIndices is not used; whole rows in the range are marked changed.
    notifyItemRangeChanged(rowFrom, rowTo - rowFrom + 1);
  }

  @Override
  public void onModelReset() {
    notifyDataSetChanged();
  }

  private void initAndRegisterModel(Model model) {
    if (model == null)
      throw new NullPointerException("Model provided is null");
    // Clearing the old model's listener stops it from notifying this adapter about rows it no
    // longer shows.
    if (mModel != null)
      mModel.setListener(null);
    mModel = model;
    mModel.setListener(this);
  }

  private void checkModel() {
    if (mModel == null)
      throw new NullPointerException("Model is null");
  }
}
