// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK, a share service served by no registry here and not
// rebuilt): gives the platform of a name, and keeps the last share (its platform's name and what was
// shared) readable.
package cn.sharesdk.framework;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private static volatile String lastSharePlatform;
    private static volatile Map<String, Object> lastShare;

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        return null;
    }

    static void recordShare(Platform platform, HashMap<String, Object> shared) {
        lastShare = Collections.unmodifiableMap(new HashMap<>(shared));
        lastSharePlatform = platform.getName();
    }

    /** The name of the platform last shared to, or null. */
    public static String getLastSharePlatform() {
        return lastSharePlatform;
    }

    /** What was last shared (title, text, url, imagePath, imageUrl, shareType), or null. */
    public static Map<String, Object> getLastShare() {
        return lastShare;
    }
}
