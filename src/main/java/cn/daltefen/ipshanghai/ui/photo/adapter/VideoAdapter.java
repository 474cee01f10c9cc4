/*
 * Lists videos behind a leading add cell and keeps two kinds of state: an ordered multi-selection
 * capped at limit, and a single current video. setVideos and addVideo fill the list, thumbnails
 * missing on disk are created in the background, and the list refreshes when they arrive. A tap on
 * a video goes through VideoHolder, which updates selectedItems and selectedModule, posts events
 * built by PhotoItemFactory to the default EventBus, and refreshes the whole list; the add cell
 * only posts an event. Videos passed to the constructor cannot be untoggled by tapping, though
 * removeCurrent can still drop them.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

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
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.ipshanghai.ui.photo.utils.DisplayOptions;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoItemFactory;
import cn.daltefen.ipshanghai.utils.TextViewUtils;

import com.bratetia.player.util.PlayerUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ADD = 4;
    private static final int TYPE_VIDEO = 8;

    /**
     * Index 0 holds null as the add-button slot, which getItemViewType maps to TYPE_ADD; videos
     * start at index 1.
     */
    private final ArrayList<VideoModule> items = new ArrayList<>();
    /**
     * Ordered selection, capped at limit by addSelected; it starts with a copy of the preselected
     * items.
     */
    private final ArrayList<VideoModule> selectedItems = new ArrayList<>();
    private final int limit;
    /**
     * The caller's list as passed in, not a copy; its videos cannot be deselected by tapping.
     */
    private ArrayList<VideoModule> preselected;
    /**
     * The single current video, shown with selectedMark. It is separate from the multi-selection
     * and can be a video that is not selected.
     */
    private VideoModule selectedModule;

    private static void generateThumb(@androidx.annotation.NonNull Context context, VideoModule videoItem) throws Exception {
        // Writes the new path onto the VideoModule itself; loadThumbs runs this on an io thread.
        videoItem.setThumb(MediaDataSource.createVideoThumb(context, videoItem));
    }

    /**
     * True when the path is empty or the file no longer exists, so a deleted thumbnail gets
     * generated again.
     */
    private static boolean needsThumb(VideoModule videoItem) throws Exception {
        return TextUtils.isEmpty(videoItem.getThumb()) || !new File(videoItem.getThumb()).exists();
    }

    private static void ignoreError(final Throwable throwable) throws Exception {

    }

    class AddHolder extends RecyclerView.ViewHolder {
        protected View addButton;

        public AddHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void onAddClicked(View v) {
            postAddEvent();
        }

        public void findViews(View bindSource)  {
            addButton = bindSource.findViewById(R.id.i2);
            addButton.setOnClickListener(this::onAddClicked);
        }

        /**
         * 点击了添加事件
         */
        public void postAddEvent() {
            // Subscribers on the default EventBus handle this; the adapter changes none of its own
            // state here.
            org.greenrobot.eventbus.EventBus.getDefault().post(new PhotoItemFactory().createPreviewHolder());
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public View selectedMark;
        public TextView durationText;
        public TextView selectButton;
        public TextView actionText;

        public VideoHolder(final View itemView) {
            super(itemView);

            thumb = itemView.findViewById(R.id.L1);
            selectedMark = itemView.findViewById(R.id.M1);
            durationText = itemView.findViewById(R.id.b3);
            selectButton = itemView.findViewById(R.id.N1);
            actionText = itemView.findViewById(R.id.G1);

            TextViewUtils.applyIconFont(actionText);

            // The tap reads its video from itemView's tag, which bindVideoHolder sets, so it
            // relies on the holder having been bound.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            onItemToggled();
        }

        /**
         * 视频条目被选中
         */
        public void onItemSelected() {
            // Makes the tagged video current and announces it, without touching the
            // multi-selection.
            final VideoModule videoItem = (VideoModule) itemView.getTag();
            selectedModule = videoItem;
            org.greenrobot.eventbus.EventBus.getDefault().post(new PhotoItemFactory().createVideoHolder(videoItem));
            notifyDataSetChanged();
        }

        /**
         * 切换视频条目的选中状态
         */
        public void onItemToggled() {
            final VideoModule videoItem = (VideoModule) itemView.getTag();
            // This reads back the flags set by bindVideoHolder. Neither selected nor enabled means
            // an unselected, non-preselected video, so the tap selects it. A selected one is
            // removed and counted as canceled. An enabled (preselected) one changes nothing but
            // still posts the video event.
            boolean isSelection = !selectButton.isSelected() && !selectButton.isEnabled();
            boolean canceled = false;
            if (isSelection) {
                addSelected(videoItem);
            } else if (!isPreselected(videoItem)) {
                selectedItems.remove(videoItem);
                canceled = true;
            }

            // The tapped video becomes current even when it was just deselected or the limit
            // refused it.
            selectedModule = videoItem;
            // A deselection posts no video event; the camera event below is posted on every tap.
            if (!canceled) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PhotoItemFactory().createVideoHolder(videoItem));
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new PhotoItemFactory().createCameraHolder());
            // A full refresh is needed, because the previously current row must also lose its
            // mark.
            notifyDataSetChanged();
        }

        public void showSelectedLabel() {
            actionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.M));
            // Picks between two strings depending on whether more than one video may be chosen.
            int res = limit > 1 ? R.string.X1 : R.string.W1;
            actionText.setText(itemView.getContext().getString(res));
        }

        public void showUnselectedLabel() {
            actionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.i));
            actionText.setText(itemView.getContext().getString(R.string.J3));
        }
    }

    public VideoAdapter(ArrayList<VideoModule> selectedItems, int limit) {
        if (selectedItems != null) {
            // Kept by reference while selectedItems gets its own copy, so removing from
            // selectedItems leaves the preselected set intact.
            this.preselected = selectedItems;
            this.selectedItems.addAll(selectedItems);
        }
        this.limit = limit;
    }

    private void addSelected(VideoModule videoItem) {
        // For example, with limit 3 and 3 already selected, this shows a toast carrying the limit
        // and adds nothing. A limit of 0 or less refuses every addition.
        if (selectedItems.size() < limit) {
            selectedItems.add(videoItem);
        } else {
            ToastUtils.showToast(R.string.Y0, limit);
        }
    }

    private String getSelectionIndex(VideoModule videoItem) {
        int index = selectedItems.indexOf(videoItem);
        // Gives the 1-based position in selection order, so index 0 gives "1"; a video that is not
        // selected gives an empty string.
        return index < 0 ? "" : String.valueOf(index + 1);
    }

    private boolean isPreselected(VideoModule videoItem) {
        // Matches by equals through contains, as isSelected and isCurrent also do.
        return preselected != null && preselected.contains(videoItem);
    }

    private boolean isCurrent(VideoModule videoItem) {
        return selectedModule != null && selectedModule.equals(videoItem);
    }

    private boolean isSelected(VideoModule videoItem) {
        return selectedItems.contains(videoItem);
    }

    public void removeCurrent() {
        // Drops the current video from the selection even if it was preselected, but leaves it as
        // the current video.
        selectedItems.remove(selectedModule);
        notifyDataSetChanged();
    }

    public void setVideos(Context context, ArrayList<VideoModule> items) {
        // A null list leaves everything unchanged; an empty one still resets the list to just the
        // add button.
        if (items != null) {
            this.items.clear();
            this.items.add(null); //Placeholder for add button
            this.items.addAll(items);
            if (items.size() > 0) {
                // The first video becomes current. With an empty list, the previous current video
                // is kept even though it is no longer listed.
                selectedModule = items.get(0);
            }
            // This runs asynchronously, so the refresh below first shows items with their old or
            // missing thumbnails.
            loadThumbs(context, items);
            notifyDataSetChanged();
        }
    }

    private void loadThumbs(@androidx.annotation.NonNull Context context, ArrayList<VideoModule> videoItems) {
        // needsThumb and generateThumb both run on the io scheduler, and the results are collected
        // into a list on the main thread. An exception from either ends the whole batch, and
        // ignoreError discards it, so no refresh follows for thumbnails made before it.
        Observable.fromIterable(videoItems)
                .filter(VideoAdapter::needsThumb)
                .doOnNext(videoItem -> generateThumb(context, videoItem))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toList()
                .subscribe(this::onThumbsReady, e -> ignoreError(e));
    }

    private void onThumbsReady(final List list) throws Exception {
        // The list holds only videos that needed a thumbnail, so when none did, no second refresh
        // happens.
        if (list.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_ADD : TYPE_VIDEO;
    }

    private void bindVideoHolder(VideoHolder holder, int position) {
        VideoModule videoItem = items.get(position);
        ImageLoader2.getInstance().displayUrl(videoItem.getThumb(), holder.thumb, new DisplayOptions().setVideoThumb(true));
        // Preselected videos are marked enabled and never selected, while other chosen videos are
        // selected. onItemToggled reads these two flags back to decide what a tap does.
        holder.selectButton.setSelected(isSelected(videoItem) && !isPreselected(videoItem));
        holder.selectButton.setEnabled(isPreselected(videoItem));

        if (holder.selectButton.isSelected()) {
            holder.showSelectedLabel();
        } else {
            holder.showUnselectedLabel();
        }

        holder.selectedMark.setVisibility(isCurrent(videoItem) ? View.VISIBLE : View.GONE);
        holder.durationText.setText(PlayerUtils.formatTime((int)videoItem.getDuration()));
        // The holder's click handlers read the video from this tag.
        holder.itemView.setTag(videoItem);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {

        // The add cell needs no binding, since its click listener is set when it is created.
        if (holder instanceof VideoHolder) {
            bindVideoHolder((VideoHolder) holder, position);
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ADD) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x1, parent, false);
            holder = new AddHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.V1, parent, false);
            holder = new VideoHolder(view);
        }
        return holder;
    }

    public void addVideo(VideoModule selection) {
        // Adds the add-button slot first if the list is still empty, so the new video always lands
        // at index 1, directly after it.
        if (items.size() == 0) {
            items.add(null); //Placeholder for add button
        }
        items.add(1, selection);
        selectedModule = selection;
        // The video is listed and made current even if the limit keeps it out of the selection.
        addSelected(selection);
        notifyDataSetChanged();
    }

    public VideoModule getSelectedModule() {
        return selectedModule;
    }

    public ArrayList<VideoModule> getSelectedItems() {
        // Returns the adapter's own list, so any change a caller makes alters the selection
        // directly.
        return selectedItems;
    }
}
