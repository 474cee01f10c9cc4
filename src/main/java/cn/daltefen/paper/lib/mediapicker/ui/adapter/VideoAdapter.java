/*
 * Shows the picker's video grid: an add cell at position 0, then one cell per video, with
 * selected, locked and current videos kept in adapter fields that all holders share. setVideos
 * replaces the list and starts a background pass that builds thumbnails for videos whose local
 * file is absent, and redraws once that pass produces any. Tapping a video changes the selection
 * or the current video and posts video and close events on the default EventBus; the add cell
 * posts a dismiss event. insertVideo puts a new video first in the grid, makes it current and
 * selects it when there is room.
 */
package cn.daltefen.paper.lib.mediapicker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evderio.ningbo.R;
import cn.bratetia.toast.ToastUtils;
import cn.daltefen.ipshanghai.ui.photo.utils.DisplayOptions;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;
import cn.daltefen.ipshanghai.utils.TextViewUtils;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;
import cn.daltefen.paper.lib.mediapicker.util.RxUtils;

import com.bratetia.player.util.PlayerUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频列表适配器
 */
public class VideoAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ADD = 4;
    private static final int TYPE_ITEM = 8;
    /**
     * Index 0 holds null for the add cell, and getItemViewType reads that null to choose the add
     * layout.
     */
    private final ArrayList<VideoModule> items = new ArrayList<>();

    private final ArrayList<VideoModule> selectedItems = new ArrayList<>();

    /**
     * This is the caller's preselected list itself, not a copy; videos in it are never removed
     * from the selection by a tap.
     */
    private ArrayList<VideoModule> lockedItems;

    /**
     * isCurrent compares this with equals to show the mask; null means no video is current.
     */
    private VideoModule currentItem;

    private final int maxCount;

    /**
     * Every preselected video starts out both selected and locked.
     */
    public VideoAdapter(ArrayList<VideoModule> selectedItems, int maxCount) {
        if (selectedItems != null) {
            this.lockedItems = selectedItems;
            this.selectedItems.addAll(selectedItems);
        }
        this.maxCount = maxCount;
    }

    public void setVideos(Context context, ArrayList<VideoModule> videoItems) {
        if (videoItems != null) {
            this.items.clear();
            this.items.add(null);
            this.items.addAll(videoItems);
            // An empty list leaves the previous current video in place.
            if (videoItems.size() > 0) {
                currentItem = videoItems.get(0);
            }
            // Starts before the redraw but completes later, on the schedulers that RxUtils
            // supplies.
            loadVideoInfos(context, videoItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_ADD : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            bindVideo((VideoViewHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.x1, parent, false);
            vh = new VideoAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.V1, parent, false);
            vh = new VideoViewHolder(view);
        }
        return vh;
    }

    /**
     * 为本地文件缺失的视频加载封面
     */
    private void loadVideoInfos(Context context, ArrayList<VideoModule> videos) {
        // Only videos with an empty path or a missing file get a thumbnail from MediaDataSource.
        // Thumbs are set on the same objects that items holds, so a later redraw picks them up.
        Observable.fromIterable(videos)
                .filter(VideoAdapter::isMissingFile)
                .doOnNext(video -> fillVideoInfo(context, video))
                .compose(RxUtils.getIoScheduler())
                .toList()
                .subscribe(this::onVideoInfoLoaded, VideoAdapter::onVideoInfoError);
    }

    private static boolean isMissingFile(VideoModule item) throws Exception {
        return TextUtils.isEmpty(item.getPath()) || !new File(item.getPath()).exists();
    }

    private static void fillVideoInfo(Context context, VideoModule item) throws Exception {
        String coverPath = MediaDataSource.createVideoThumb(context, item);
        item.setThumb(coverPath);
    }

    /**
     * Redraws only when at least one video needed a thumbnail.
     */
    private void onVideoInfoLoaded(List<VideoModule> videoItems) throws Exception {
        if (videoItems.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * A failure ends the pass with no redraw.
     */
    private static void onVideoInfoError(Throwable e) throws Exception {

    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public View mask;
        public TextView indexText;

        public TextView durationText;

        public TextView selectHint;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.L1);
            mask = itemView.findViewById(R.id.M1);
            durationText = itemView.findViewById(R.id.b3);
            indexText = itemView.findViewById(R.id.N1);
            selectHint = itemView.findViewById(R.id.G1);
            TextViewUtils.applyIconFont(selectHint);
            // Taps go to toggleSelection.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            toggleSelection();
        }

        public void previewVideo() {
            VideoModule video = (VideoModule) itemView.getTag();
            currentItem = video;
            EventBus.getDefault().post(new EventFactory().newVideoEvent(currentItem));
            notifyDataSetChanged();
        }

        public void toggleSelection() {
            VideoModule video = (VideoModule) itemView.getTag();
            // bindVideo enables indexText exactly for locked videos, so this test reads both the
            // shown selection and the lock.
            boolean nextSelectState = !indexText.isSelected() && !indexText.isEnabled();
            boolean collapseMode = true;
            if (!nextSelectState) {
                // Unlocked videos leave the selection with no video event; locked ones stay
                // selected and only become current.
                if (!isLocked(video)) {
                    showUnselectedState();
                    selectedItems.remove(video);
                    collapseMode = false;
                }
            } else {
                showSelectedState();
                addSelected(video);
            }
            currentItem = video;
            // The video event fires when the tap took the select path or hit a locked video.
            if (collapseMode) {
                EventBus.getDefault().post(new EventFactory().newVideoEvent(video));
            }
            // A close event and a full redraw follow every tap.
            EventBus.getDefault().post(new EventFactory().newCloseEvent());
            notifyDataSetChanged();
        }

        public void showSelectedState() {
            selectHint.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.M));
            int stringRes = maxCount > 1 ? R.string.X1 : R.string.W1;
            selectHint.setText(itemView.getContext().getString(stringRes));
        }

        public void showUnselectedState() {
            selectHint.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.i));
            selectHint.setText(itemView.getContext().getString(R.string.J3));
        }
    }

    class VideoAddViewHolder extends RecyclerView.ViewHolder {

        protected View addButton;

        public VideoAddViewHolder(View itemView) {
            super(itemView);
            bindAddButton(itemView);
        }

        private void onAddButtonClick(View v) {
            dispatchRecordEvent();
        }

        public void bindAddButton(View root) {
            addButton = root.findViewById(R.id.i2);
            addButton.setOnClickListener(this::onAddButtonClick);
        }

        public void dispatchRecordEvent() {
            EventBus.getDefault().post(new EventFactory().newDismissEvent());
        }
    }

    private void addSelected(VideoModule item) {
        // Once maxCount is reached the video is not added, and a toast formats maxCount into its
        // message. For example, with maxCount 1 and one video already chosen, a second pick is
        // refused.
        if (selectedItems.size() < maxCount) {
            selectedItems.add(item);
        } else {
            ToastUtils.showFormattedToast(R.string.Y0, maxCount);
        }
    }

    private void bindVideo(VideoViewHolder vh, int position) {
        VideoModule video = items.get(position);
        // The thumb may be a path filled in later by the background pass.
        ImageLoader2.getInstance().displayUrl(video.getThumb(), vh.thumbnail, new DisplayOptions().setCacheable(true));
        // Locked videos are never shown as selected; instead their index view is enabled, and
        // toggleSelection reads that back.
        vh.indexText.setSelected(isSelected(video) && !isLocked(video));
        vh.indexText.setEnabled(isLocked(video));
        vh.indexText.setText(getSelectionNumber(video));
        if (vh.indexText.isSelected()) {
            vh.showSelectedState();
        } else {
            vh.showUnselectedState();
        }
        vh.mask.setVisibility(isCurrent(video) ? View.VISIBLE : View.GONE);
        // The duration is cast to int before formatting.
        vh.durationText.setText(PlayerUtils.formatTime((int) video.getDuration()));
        vh.itemView.setTag(video);
    }

    private String getSelectionNumber(VideoModule i) {
        // The first selected video shows 1; unselected ones show empty text.
        int index = selectedItems.indexOf(i);
        if (index >= 0) {
            index++;
            return String.valueOf(index);
        }
        return "";
    }

    private boolean isLocked(VideoModule i) {
        return lockedItems != null && lockedItems.contains(i);
    }

    private boolean isCurrent(VideoModule i) {
        return currentItem != null && currentItem.equals(i);
    }

    private boolean isSelected(VideoModule i) {
        return selectedItems.contains(i);
    }

    public void insertVideo(VideoModule video) {
        // Adds the add cell first if no list was set, so the video always lands at position 1.
        if (items.size() == 0) {
            items.add(null);
        }
        items.add(1, video);
        currentItem = video;
        // The video becomes current even when the selection is full and it is not added.
        addSelected(video);
        notifyDataSetChanged();
    }

    public VideoModule getCurrentItem() {
        return currentItem;
    }

    public void removeCurrent() {
        // Only removes the video from the selection; it stays in the grid and stays current.
        selectedItems.remove(currentItem);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so later changes by either side are shared.
     */
    public ArrayList<VideoModule> getSelectedItems() {
        return selectedItems;
    }
}
