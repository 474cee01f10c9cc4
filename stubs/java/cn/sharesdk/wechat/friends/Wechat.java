// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK's WeChat (friends) platform, served by no
// registry here and not rebuilt): shares to it as Platform does.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
