/*
 * Builds the HTML page that the article WebView loads, and the settings JSON passed to the page's
 * script. wrapHtmlContent puts the body inside a div whose CSS classes select day mode, a network
 * icon and image support. Stylesheets and scripts load from the app's assets through absolute
 * asset URLs. wrapBodyContent applies the same wrapper to a content bean in place.
 */
package cn.daltefen.ipshanghai.ui.work.utils;

import android.webkit.WebView;

import app.network.NetworkStateUtils;
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody;

import com.google.gson.Gson;

import java.util.HashMap;

public class WebContentHelper {
    /**
     * These four values are CSS class names on the wrapper div, not image or file names.
     */
    private static final String WIFI_ICON = "netwifi";
    private static final String FOURG_ICON = "netfourg";
    private static final String DAY_MODE = "modelbai";
    private static final String HAS_IMG = "hasimgs";

    /**
     * Every stylesheet and script URL in the wrapper starts with this prefix, so the page needs no
     * base URL to find them.
     */
    private static final String FILE_BASE_URL = "file:///android_asset";

    /**
     * None of the flags are read, and the map stays empty, so the result is always the JSON text
     * {}.
     */
    public static String buildSettingsJson(boolean changeFontSize, boolean changeTheme, boolean changeNetworkIcon) {
        HashMap<String, String> hashMap = new HashMap<>(1);
        return new Gson().toJson(hashMap);
    }

    public static float getWebViewScale(WebView webView) {
        return webView.getScale();
    }

    public static String wrapHtmlContent(String content) {
        String baseUrl = FILE_BASE_URL;
        // The first six %s take the asset base URL, the next three take class names, and the last
        // takes the content. The network class is chosen at call time: netfourg while on mobile
        // data, otherwise netwifi. The content goes in unchanged and is parsed as HTML markup, and
        // a null content becomes the text null.
        return String.format("<!DOCTYPE html>\n" +
                        "<html lang=\"cn\">\n" +
                        "    <head>\n" +
                        "        <meta charset=\"UTF-8\">\n" +
                        "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                        "        <link rel=\"stylesheet\" href=\"%s/dist/css/fontjpt.css\">\n" +
                        "        <link rel=\"stylesheet\" href=\"%s/dist/css/jptnews_detail.min.css\">\n" +
                        "        <script src=\"%s/dist/js/jquery-1.8.3.min.js\"></script>\n" +
                        "        <script src=\"%s/dist/js/audioplayer.min.js\"></script>\n" +
                        "        <script src=\"%s/dist/js/jptnews_detail.min.js\"></script>\n" +
                        "        <script src=\"%s/dist/js/lazyload.min.js\"></script>\n" +
                        "   </head>\n" +
                        "   <body>\n" +
                        "        <div class=\"jptnew_detail %s %s %s\">%s</div>\n" +
                        "   </body>\n" +
                        "</html>",
                baseUrl, baseUrl, baseUrl, baseUrl, baseUrl, baseUrl,
                DAY_MODE, NetworkStateUtils.isMobileConnected() ? FOURG_ICON : WIFI_ICON, HAS_IMG, content);
    }

    public static void wrapBodyContent(ContentExtraInfoBody bean) {
        // The bean's content is replaced in place, so calling this twice nests one wrapper page
        // inside another.
        bean.setContent(wrapHtmlContent(bean.getContent()));
    }
}
