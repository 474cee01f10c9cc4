/*
 * Defines small wrapper types, one per kind of photo-list entry, and factory methods that create
 * them. The wrappers are inner, non-static classes, so each instance is tied to a PhotoItemFactory
 * and can only be created through one. That means either these methods or qualified new syntax,
 * which TitleHolder needs since it has no factory method. Several wrappers carry no fields, so
 * only their type tells those entries apart.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import cn.daltefen.ipshanghai.ui.photo.module.FolderModule;
import cn.daltefen.ipshanghai.ui.photo.module.ImageModule;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;

import java.util.ArrayList;

/**
 * 不同条目类型的信息包裹类
 */
public class PhotoItemFactory {
    /**
     * 标题条目
     */
    public class TitleHolder {
        public String title;

        public TitleHolder(String title) {
            this.title = title;
        }
    }

    /**
     * 文件夹条目
     */
    public class FolderHolder {
        public FolderModule folder;

        public FolderHolder(FolderModule folder) {
            this.folder = folder;
        }
    }

    /**
     * 图片条目
     */
    public class ImageHolder {
        /**
         * Public and mutable, so the image and the expand flag can be changed after creation by
         * whoever holds the wrapper.
         */
        public ImageModule image;
        //是否要展开
        public boolean expand;

        public ImageHolder(ImageModule image, boolean expand) {
            this.image = image;
            this.expand = expand;
        }
    }

    /**
     * 视频条目
     */
    public class VideoHolder {
        public VideoModule video;

        public VideoHolder(VideoModule video) {
            this.video = video;
        }
    }

    public class CameraHolder {
    }

    public class PlaceholderHolder {
    }

    public class HeaderHolder {
    }

    public class FooterHolder {
    }

    public class ParametersHolder {
        /**
         * Stores the caller's list reference, so later changes to that list show through this
         * holder.
         */
        public ArrayList<String> parameters;

        public ParametersHolder(ArrayList<String> parameters) {
            this.parameters = parameters;
        }
    }

    public class PreviewHolder {
    }

    public ParametersHolder createParameters(ArrayList<String> parameters) {
        return new ParametersHolder(parameters);
    }

    public FolderHolder createFolderHolder(FolderModule folder) {
        return new FolderHolder(folder);
    }

    public ImageHolder createImageHolder(ImageModule image, boolean expand) {
        return new ImageHolder(image, expand);
    }

    public PlaceholderHolder createPlaceholder() {
        return new PlaceholderHolder();
    }

    public HeaderHolder createHeader() {
        return new HeaderHolder();
    }

    public FooterHolder createFooter() {
        return new FooterHolder();
    }

    public VideoHolder createVideoHolder(VideoModule video) {
        return new VideoHolder(video);
    }

    public CameraHolder createCameraHolder() {
        return new CameraHolder();
    }

    public PreviewHolder createPreviewHolder() {
        return new PreviewHolder();
    }
}
