// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK's WeChat Moments platform, served by no
// registry here and not rebuilt): shares to it as Platform does.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
