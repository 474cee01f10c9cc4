/*
 * Shows the picker's folder list in a RecyclerView, each row with the folder's first image as
 * cover, its name, its image count and a check mark on the selected folder. updateFolders replaces
 * the whole list. addImage puts a new image at the head of the first folder, and builds a root
 * folder around it when the list is empty. Tapping a row posts a folder event on the default
 * EventBus and then marks that folder selected. Binding, clicks and list updates all read and
 * write the one selectedFolder field.
 */
package cn.daltefen.paper.lib.mediapicker.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evderio.ningbo.R;
import cn.bratetia.android.utils.ActivityUtils;
import cn.daltefen.ipshanghai.ui.photo.utils.DisplayOptions;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;
import cn.daltefen.ipshanghai.utils.TextViewUtils;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;
import cn.daltefen.ipshanghai.utils.click.ClickUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件夹列表适配器
 */
public class FolderAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows; updateFolders clears and refills it in place, so the adapter
     * keeps a single list object.
     */
    private final ArrayList<ImageFolder> folders = new ArrayList<>();

    /**
     * Rows are compared to this folder with equals, not identity, when deciding which row shows
     * the check mark.
     */
    private ImageFolder selectedFolder;

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * 添加图片到第一个文件夹
     */
    public void addImage(ImageItem image) {
        // With no folders yet, a folder named by a string resource and with path "/" is built
        // around this single image, which becomes both its cover and the selection.
        if (folders.size() == 0) {
            ImageFolder tempFolder = new ImageFolder();
            tempFolder.name = ActivityUtils.getApplication().getString(R.string.O0);
            tempFolder.path = "/";
            tempFolder.cover = image;
            ArrayList<ImageItem> images = new ArrayList<>();
            images.add(image);
            tempFolder.images = images;
            selectedFolder = tempFolder;
            folders.add(tempFolder);
        } else {
            ImageFolder tempFolder = folders.get(0);
            // Inserting at index 0 makes the new image the one onBindViewHolder loads as the row's
            // cover.
            tempFolder.getImages().add(0, image);
            selectedFolder = tempFolder;
        }
        notifyDataSetChanged();
    }

    // 获取第一个文件夹
    public ImageFolder getFirstFolder() {
        // Precondition: at least one folder exists, since get(0) throws on an empty list.
        return folders.get(0);
    }

    // 获取当前选中的文件夹
    public ImageFolder getSelectedFolder() {
        return selectedFolder;
    }

    public void setSelectedFolder(ImageFolder folder) {
        // The argument must not be null; picking a folder equal to the current one skips the
        // redraw.
        if (!folder.equals(selectedFolder)) {
            selectedFolder = folder;
            notifyDataSetChanged();
        }
    }

    public void updateFolders(ArrayList<ImageFolder> folders) {
        if (folders != null) {
            final int prevCount = this.folders.size();
            final int newCount = folders.size();
            this.folders.clear();
            this.folders.addAll(folders);
            if (selectedFolder != null) {
                // 查找与当前选中相等的文件夹，并切换为新列表中的引用
                for (ImageFolder folder : folders) {
                    // There is no break, so if several folders equal the old selection, the last
                    // of them is kept.
                    if (folder.equals(selectedFolder)) {
                        selectedFolder = folder;
                    }
                }
            }
            // Falls back to the first folder when nothing was selected, which needs a non-empty
            // list.
            if (selectedFolder == null) {
                selectedFolder = folders.get(0);
            }
            // Example: 3 old rows and 5 new ones refresh rows 0 to 2 and insert rows 3 and 4; an
            // equal or smaller list redraws everything.
            if (newCount > prevCount) {
                notifyItemRangeChanged(0, prevCount);
                notifyItemRangeInserted(prevCount, newCount - prevCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        ImageFolder folder = folders.get(position);
        viewHolder.checkIcon.setVisibility(folder.equals(selectedFolder) ? View.VISIBLE : View.GONE);
        // The cover is the folder's first image, so every folder bound here must hold at least one
        // image.
        ImageLoader2.getInstance().displayUri(folder.getImages().get(0).uri, viewHolder.cover, new DisplayOptions().setCacheable(true));
        viewHolder.name.setText(folder.getName());
        // The count is wrapped in full-width parentheses, so 12 images show as （12）.
        viewHolder.count.setText("（" + folder.getImages().size() + "）");
        // The tag carries the folder to onClick, which reads it back instead of using the adapter
        // position.
        viewHolder.itemView.setTag(folder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v1, parent, false);
        return new FolderViewHolder(view);
    }

    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView cover;
        public TextView name;
        public TextView count;
        public TextView checkIcon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.I1);
            name = (TextView) itemView.findViewById(R.id.J1);
            count = (TextView) itemView.findViewById(R.id.H1);
            checkIcon = (TextView) itemView.findViewById(R.id.K1);
            TextViewUtils.applyIconFont(checkIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Repeated taps on the same view id that fall within the click throttle are dropped.
            if (ClickUtils.isFastClick(v.getId())) {
                return;
            }
            ImageFolder folder = (ImageFolder) v.getTag();
            // The event is posted before setSelectedFolder moves the check mark.
            EventBus.getDefault().post(new EventFactory().newFolderEvent(folder));
            setSelectedFolder(folder);
        }
    }
}
