// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, a share service served by no registry here and not
// rebuilt): a share target. Sharing reaches no network: it is recorded as ShareSDK's last share and
// reported to the listener as complete, with what was shared.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_VIDEO = 6;
    public static final int ACTION_SHARE = 1;

    private PlatformActionListener platformActionListener;

    public abstract String getName();

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void share(ShareParams params) {
        HashMap<String, Object> shared = new HashMap<>(params.values);
        ShareSDK.recordShare(this, shared);
        if (platformActionListener != null) platformActionListener.onComplete(this, ACTION_SHARE, shared);
    }

    /** What to share: title, text, url, imagePath, imageUrl and shareType (SHARE_*). */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public String getTitle() {
            return (String) values.get("title");
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public String getText() {
            return (String) values.get("text");
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public String getUrl() {
            return (String) values.get("url");
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public String getImagePath() {
            return (String) values.get("imagePath");
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public String getImageUrl() {
            return (String) values.get("imageUrl");
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public int getShareType() {
            Object type = values.get("shareType");
            return type == null ? 0 : (Integer) type;
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
