/*
 * Shows the picker's image grid: an add cell at position 0, then one cell per image, with the
 * selected, locked and current images tracked in adapter fields. The images list holds null at
 * index 0, and getItemViewType uses that null to choose the add layout. Tapping an image toggles
 * its selection up to maxCount, posts refresh and expand events on the default EventBus and
 * redraws the whole grid. Tapping the add cell posts a take event while there is still room. All
 * holders share the adapter's selection and current state, so every redraw reads it afresh.
 */
package cn.daltefen.paper.lib.mediapicker.ui.adapter;

import android.net.Uri;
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
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;
import cn.daltefen.ipshanghai.utils.TextViewUtils;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片列表适配器
 */
public class ImageAdapter extends RecyclerView.Adapter {


    /**
     * View type for the null entry at position 0, which becomes the add cell; every real image
     * uses TYPE_ITEM.
     */
    private static final int TYPE_ADD = 4;
    private static final int TYPE_ITEM = 8;
    /**
     * Once filled by replaceImages or appendImages, index 0 is null, so image positions are
     * shifted by one.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();

    /**
     * Starts as a copy of the caller's selection; its order sets the numbers shown, so index 0
     * shows as 1.
     */
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    /**
     * When not editing, this is the caller's own list rather than a copy. Images in it cannot be
     * deselected and bind as disabled cells.
     */
    private ArrayList<ImageItem> lockedImages = new ArrayList<>();

    private final int maxCount;

    private ImageItem currentItem;

    /**
     * forEdit true keeps the preselected images removable; false locks them.
     */
    public ImageAdapter(ArrayList<ImageItem> selected, int maxCount, boolean forEdit) {
        if (selected != null) {
            selectedImages.addAll(selected);
            if (!forEdit) {
                lockedImages = selected;
            }
        }
        this.maxCount = maxCount;
    }

    public void replaceImages(ArrayList<ImageItem> images) {
        if (images != null) {
            this.images.clear();
            // Placeholder for the add cell.
            this.images.add(null);
            this.images.addAll(images);
            // isCurrent reads currentItem without a null check, but an empty list binds no image
            // cells, so currentItem may be null then.
            currentItem = images.isEmpty() ? null : images.get(0);
            notifyDataSetChanged();
        }
    }

    public void appendImages(ArrayList<ImageItem> images) {
        if (images != null) {
            final int prevCount = this.images.size();
            // newCount includes the add cell. For example, 9 incoming images give 10 rows, and
            // with 4 rows before, rows 4 to 9 are reported as inserted. Earlier rows are not
            // redrawn, so the incoming list is expected to start with the images already shown.
            final int newCount = images.size() + 1;
            this.images.clear();
            this.images.add(null);
            this.images.addAll(images);
            currentItem = images.isEmpty() ? null : images.get(0);
            notifyItemRangeInserted(prevCount, newCount - prevCount);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null at index 0 selects the add layout.
        return images.get(position) == null ? TYPE_ADD : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add cells need no binding, because their holder's constructor already wires the click
        // handler.
        if (holder instanceof ImageViewHolder) {
            bindImage((ImageViewHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.x1, parent, false);
            vh = new ImageAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.w1, parent, false);
            vh = new ImageViewHolder(view);
        }
        return vh;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView indexText;
        public TextView selectHint;
        public View currentMarker;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.L1);
            indexText = itemView.findViewById(R.id.N1);
            selectHint = itemView.findViewById(R.id.G1);
            currentMarker = itemView.findViewById(R.id.M1);
            // Taps go to toggleSelection.
            itemView.setOnClickListener(this::onItemClick);
            TextViewUtils.applyIconFont(selectHint);
        }

        private void onItemClick(View v) {
            toggleSelection();
        }

        /**
         * 预览图片
         */
        public void previewImage() {
            // The tag set in bindImage identifies the image, so the current marker follows it
            // across rebinds.
            currentItem = (ImageItem) itemView.getTag();
            EventBus.getDefault().post(new EventFactory().newImageExpandEvent(currentItem, true));
            notifyDataSetChanged();
        }

        public void toggleSelection() {
            ImageItem image = (ImageItem) itemView.getTag();
            // indexText's selected flag mirrors the bound selection, so its inverse is the
            // requested state.
            boolean nextSelectState = !indexText.isSelected();
            if (!nextSelectState) {
                showSelectedState();
            } else {
                showUnselectedState();
            }
            boolean onlyExpand = false;
            if (nextSelectState) {
                // Adding needs room under maxCount and the image's own canBeSelected check; either
                // failure shows a toast and leaves the selection unchanged.
                if (selectedImages.size() < maxCount) {
                    if (image.canBeSelected()) {
                        selectedImages.add(image);
                        indexText.setSelected(true);
                    } else {
                        ToastUtils.showToast(R.string.v1);
                    }
                } else {
                    ToastUtils.showFormattedToast(R.string.R0, maxCount);
                }
                // Every select attempt, successful or not, also asks for the image to be expanded.
                onlyExpand = true;
            } else {
                // Locked images stay selected, and the tap only expands them.
                if (!isLocked(image)) {
                    selectedImages.remove(image);
                    indexText.setSelected(false);
                } else {
                    onlyExpand = true;
                }
            }
            // The tapped image becomes current in every case, and the full redraw renumbers all
            // cells.
            currentItem = image;
            EventBus.getDefault().post(new EventFactory().newRefreshEvent());
            if (onlyExpand) {
                EventBus.getDefault().post(new EventFactory().newImageExpandEvent(currentItem, false));
            }
            notifyDataSetChanged();
        }

        public void showSelectedState() {
            selectHint.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.M));
            // Single-pick mode (maxCount 1) uses a different selected label.
            int stringRes = maxCount > 1 ? R.string.X1 : R.string.W1;
            selectHint.setText(itemView.getContext().getString(stringRes));
        }

        public void showUnselectedState() {
            selectHint.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.i));
            selectHint.setText(itemView.getContext().getString(R.string.J3));
        }
    }

    class ImageAddViewHolder extends RecyclerView.ViewHolder {


        protected View addButton;

        public ImageAddViewHolder(View itemView) {
            super(itemView);
            bindAddButton(itemView);
        }

        private void onAddButtonClick(View v) {
            dispatchAddEvent();
        }

        public void bindAddButton(View root) {
            addButton = root.findViewById(R.id.i2);
            addButton.setOnClickListener(this::onAddButtonClick);
        }

        public void dispatchAddEvent() {
            // New images can only be taken while the selection is under maxCount. For example,
            // with maxCount 9 and 9 selected, the toast formats 9 into its message.
            if (selectedImages.size() < maxCount) {
                EventBus.getDefault().post(new EventFactory().newImageTakeEvent());
            } else {
                ToastUtils.showFormattedToast(R.string.R0, maxCount);
            }
        }
    }

    private int getCurrentVisibility(ImageItem i) {
        return isCurrent(i) ? View.VISIBLE : View.GONE;
    }

    private String getSelectionNumber(ImageItem i) {
        // The number is the position in selectedImages plus one, so the first picked image shows 1
        // and unselected images show empty text.
        int index = selectedImages.indexOf(i);
        if (index >= 0) {
            index++;
            return String.valueOf(index);
        }
        return "";
    }

    private void bindImage(ImageViewHolder vh, int position) {
        ImageItem image = images.get(position);
        // The image's checked flag is cleared when loading starts and set when it finishes.
        ImageLoader2.getInstance().displayUri(image.uri, vh.thumbnail, ImageLoader2.noCacheOptions()
                .setOnStartAction(() -> uncheckItem(image))
                .setOnFinishAction(() -> checkItem(image)));
        // Numbers are shown only when more than one image can be picked.
        if (maxCount > 1) {
            vh.indexText.setText(getSelectionNumber(image));
        } else {
            vh.indexText.setText("");
        }
        // Selection here compares uri strings, while numbering and removal use equals.
        vh.indexText.setSelected(isSelected(image));
        if (vh.indexText.isSelected()) {
            vh.showSelectedState();
        } else {
            vh.showUnselectedState();
        }
        vh.currentMarker.setVisibility(getCurrentVisibility(image));
        // Locked cells are disabled, which also keeps their click listener from firing.
        vh.itemView.setEnabled(!isLocked(image));
        vh.itemView.setTag(image);
    }

    private boolean isLocked(ImageItem i) {
        return lockedImages != null && lockedImages.contains(i);
    }

    private boolean isCurrent(ImageItem i) {
        Uri uri = i.uri;
        Uri currentUri = currentItem.uri;
        // Two images match when both have uris with equal string forms; a null uri never matches.
        return currentUri != null && uri != null && currentUri.toString().equals(uri.toString());
    }

    private boolean isSelected(ImageItem i) {
        boolean selected = false;
        for (int k = 0; k < selectedImages.size(); k++) {
            Uri activeUri = selectedImages.get(k).uri;
            Uri uri = i.uri;
            if (activeUri != null && uri != null && activeUri.toString().equals(uri.toString())) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * Static helpers used as loader callbacks, so the lambdas capture only the image.
     */
    private static void uncheckItem(ImageItem image) {
        image.setChecked(false);
    }

    private static void checkItem(ImageItem image) {
        image.setChecked(true);
    }

    /**
     * Returns the live list itself, so later changes by either side are shared.
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void selectFirstImage() {
        // Index 1 is the first real image after the add cell, so at least one image must be
        // loaded.
        ImageItem imageItem = images.get(1);
        // Nothing happens if that image is already selected, so repeated calls neither duplicate
        // it nor post the expand event again.
        if (!selectedImages.contains(imageItem)) {
            selectedImages.add(imageItem);
            currentItem = imageItem;
            notifyDataSetChanged();
            EventBus.getDefault().post(new EventFactory().newImageExpandEvent(currentItem, true));
        }
    }

}
