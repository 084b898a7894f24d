/*
 * Feeds a RecyclerView a mixed list of host-device header rows and audio source rows.
 * getItemViewType picks the row kind from each item's class, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder copies the name, selection, playing state and icon onto
 * it. The adapter keeps the caller's list by reference. setActiveSource changes the SourceItem
 * objects in place and notifies each source row, while setItems replaces the whole list. The
 * attach and detach callbacks stop the wave animation while a row is off screen and restart it
 * when the row returns.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.zalvaro.blaze.GlideApp;
import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.PlayingWaveView;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;

public class SourcesForCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * These are the view type codes. Any item that is not a HostDeviceItem maps to SOURCE_TYPE, so
   * every item at such a position must be a SourceItem.
   */
  private static final int HOST_DEVICE_TYPE = 1;
  private static final int SOURCE_TYPE = 2;

  private List<BaseItem> mItems;
  private Listener mListener;

  public SourcesForCategoryAdapter(@NonNull List<BaseItem> items, @Nullable Listener listener) {
    mItems = items;
    mListener = listener;
  }

  @NonNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    // Any viewType other than HOST_DEVICE_TYPE yields an AuxSourceHolder, which gets the adapter's
    // listener even if it is null.
    if (viewType == HOST_DEVICE_TYPE) {
      return HostDeviceHolder.inflateHolder(parent);
    } else {
      return AuxSourceHolder.inflateHolder(parent, mListener);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    BaseItem item = mItems.get(position);
    // The casts rely on getItemViewType having chosen the holder from the class of the same item.
    if (holder instanceof HostDeviceHolder) {
      HostDeviceHolder hostHolder = (HostDeviceHolder) holder;
      String hostname = ((HostDeviceItem) item).getHostName();
      hostHolder.mHostName.setText(hostname);
    } else {
      AuxSourceHolder auxSourceHolder = (AuxSourceHolder) holder;
      SourceItem sourceItem = (SourceItem) item;
      // Holders are recycled, so the id that onItemClicked reports must be reset on every bind.
      auxSourceHolder.setId(sourceItem.getId());
      auxSourceHolder.mName.setText(sourceItem.getSourceName());

      // This also records mAnimating, which restoreAnimationState uses when the row is attached
      // again.
      auxSourceHolder.enablePlayingAnimation(sourceItem.getPlaying());

      // A selected row shows the wave and hides the right icon. An unselected row hides the wave
      // and shows the right icon only when getOpensAnotherScreen is true. INVISIBLE keeps the
      // space of the hidden views in the layout.
      if (!sourceItem.getSelected()) {
        // not selected
        auxSourceHolder.mRightIcon.setVisibility(sourceItem.getOpensAnotherScreen() ? View.VISIBLE : View.INVISIBLE);
        auxSourceHolder.mPlayingView.setVisibility(View.INVISIBLE);
      } else {
        auxSourceHolder.mRightIcon.setVisibility(View.INVISIBLE);
        auxSourceHolder.mPlayingView.setVisibility(View.VISIBLE);
      }

      String resUrl = sourceItem.getIcon().getImgRes();
      Integer resId = sourceItem.getIcon().getImgAndroidRes();
      // A URL takes precedence over the bundled resource. When both are null, no load is started
      // for this row and the icon is cleared.
      if (resUrl != null) {
        GlideApp.with(auxSourceHolder.mIcon).load(resUrl).into(auxSourceHolder.mIcon);
      } else if (resId != null) {
        GlideApp.with(auxSourceHolder.mIcon).load(resId).into(auxSourceHolder.mIcon);
      } else {
        // Clearing cancels any load still pending from an earlier bind of this recycled holder, so
        // its image cannot land on this row.
        GlideApp.with(auxSourceHolder.mIcon).clear(auxSourceHolder.mIcon);
        auxSourceHolder.mIcon.setImageDrawable(null);
      }
    }
  }

  @Override public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    if (holder instanceof AuxSourceHolder) {
      ((AuxSourceHolder) holder).restoreAnimationState();
    }
  }

  /**
   * Stops the wave but keeps mAnimating, so a later attach restarts it for a row bound as
   * playing.
   */
  @Override public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    if (holder instanceof AuxSourceHolder) {
      ((AuxSourceHolder) holder).mPlayingView.stop();
    }
  }

  /**
   * For example, the list [HostDeviceItem, SourceItem, SourceItem] gives the types 1, 2, 2.
   */
  @Override public int getItemViewType(int position) {
    BaseItem item = mItems.get(position);
    if (item instanceof HostDeviceItem) {
      return HOST_DEVICE_TYPE;
    } else {
      return SOURCE_TYPE;
    }
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  /**
   * Marks every SourceItem whose id equals id as selected, with the given playing flag. Every
   * other SourceItem is reset to unselected and not playing, and host rows are left alone. If no
   * id matches, all sources end up deselected. Each source row is notified with a non-null
   * payload, which lets the default item animator reuse the same holder instead of cross-fading
   * it.
   */
  public void setActiveSource(@NonNull UUID id, boolean playing) {
    SourceItem sourceItem;

    for (int i = 0; i < mItems.size(); i++) {
      BaseItem item = mItems.get(i);
      if (item instanceof SourceItem) {
        sourceItem = (SourceItem) item;

        if (sourceItem.getId().equals(id)) {
          // Set selected
          sourceItem.setSelected(true);
          sourceItem.setPlaying(playing);
          notifyItemChanged(i, Unit.INSTANCE);
        } else {
          // Re-init
          sourceItem.setSelected(false);
          sourceItem.setPlaying(false);
          notifyItemChanged(i, Unit.INSTANCE);
        }
      }
    }
  }

  /**
   * Only the reference is stored, so later setActiveSource calls change the items of this
   * caller-owned list.
   */
  public void setItems(@NonNull List<BaseItem> items) {
    mItems = items;
    // We will not diff the changes and just blast with notifyDataSetChanged
    notifyDataSetChanged();
  }

  public static class HostDeviceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.host_name) TextView mHostName;

    public HostDeviceHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public static HostDeviceHolder inflateHolder(@NonNull ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_host_device, parent, false);
      return new HostDeviceHolder(view);
    }
  }

  public static class AuxSourceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.playing) PlayingWaveView mPlayingView;
    @BindView(R.id.icon) ImageView mIcon;
    @BindView(R.id.right_icon) ImageView mRightIcon;
    @BindView(R.id.name) TextView mName;

    private UUID mId;

    /**
     * When this is null, clicks on the row do nothing.
     */
    private final Listener mListener;

    /**
     * Holds the last requested animation state. It survives detach so that restoreAnimationState
     * can restart the wave.
     */
    private boolean mAnimating;

    public AuxSourceHolder(@NonNull View itemView, @Nullable Listener listener) {
      super(itemView);
      mListener = listener;
      ButterKnife.bind(this, itemView);
    }

    public static AuxSourceHolder inflateHolder(@NonNull ViewGroup parent, @Nullable Listener listener) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_aux_audio_source, parent, false);
      return new AuxSourceHolder(view, listener);
    }

    public void setId(@NonNull UUID id) {
      mId = id;
    }

    public void restoreAnimationState() {
      if (mAnimating) {
        enablePlayingAnimation(true);
      }
    }

    public void enablePlayingAnimation(boolean enable) {
      mAnimating = enable;
      if(enable) {
        mPlayingView.start();
      } else {
        mPlayingView.stop();
      }
    }

    /**
     * Reports the id set by the last bind; a click before any bind would pass a null id.
     */
    @OnClick(R.id.root) public void onItemClicked() {
      if (mListener != null) {
        mListener.onSourceClicked(mId);
      }
    }
  }

  interface Listener {
    void onSourceClicked(@NonNull UUID sourceId);
  }

}
