// The backend stand-in's GET side: the media the seed names, generated on request (media/<name>-<W>x<H>-
// <rrggbb>.png is a plain image of that size and colour, media/<name>-<N>s.wav a tone of N seconds, other
// media/ files come from stubs/server/media/), the XML ad server (ad/boot?pos=boot, to which the app adds
// &ad=<the last one shown>; ad/feed?slot=N; ad/win; each rotating through the seed's ads), the pages the
// app opens (agreements, share pages, ad landing pages, the AI drawing page, the app download page and its
// package).
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

/**
 * Answers GET and HEAD only, and tries each kind of path in a fixed order: a media path, then ad/,
 * agreement pages from the start-up config, share pages, the download page, the AI drawing page
 * and the package, with a 404 for anything else. Generated images and tones are built on first
 * request and cached per path for the life of this object, so a server reset starts with an empty
 * cache. Share pages read the Store while holding its lock, while ads read the seed's ads without
 * it. md5 runs through the same media lookup, so a boot image's checksum matches the bytes a later
 * GET serves.
 */
final class Files {
    private static final Pattern IMAGE = Pattern.compile("media/[\\w.-]*?-(\\d{1,4})x(\\d{1,4})-([0-9a-fA-F]{6})\\.png");
    private static final Pattern TONE = Pattern.compile("media/[\\w.-]*?-(\\d{1,2})s\\.wav");
    private static final Pattern SHARE = Pattern.compile("share/(\\w+)/([\\w-]+)\\.html");

    private final Store store;
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();

    Files(Store store) {
        this.store = store;
        System.setProperty("java.awt.headless", "true");
    }

    Reply get(Request r) {
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) return Reply.text(405, "text/plain", "method not allowed");
        String path = r.path.substring(1);
        byte[] media = media(path);
        if (media != null) return new Reply(200, contentType(path), media).header("Cache-Control", "max-age=86400");
        if (path.startsWith("ad/")) return ad(r, path.substring(3));
        if (path.startsWith("agreement/") && path.endsWith(".html")) {
            JsonObject page = Json.object(Json.object(store.config(), "agreements"),
                    path.substring("agreement/".length(), path.length() - ".html".length()));
            if (page != null) return page(Json.str(page, "title", ""), Json.strings(page, "paragraphs"));
        }
        Matcher share = SHARE.matcher(path);
        if (share.matches()) return sharePage(share.group(1), share.group(2), r.base);
        if (path.equals("download/app.html")) {
            JsonObject upgrade = Json.object(store.config(), "upgrade");
            String version = Json.str(upgrade, "versionName", "");
            return page("下载应用 " + version, List.of("<a href=\"app-" + version + ".apk\">下载安装包</a>"));
        }
        if (path.equals("h5/aidraw.html")) return aiDrawPage();
        if (path.matches("download/app-[\\w.]+\\.apk")) return new Reply(200, "application/vnd.android.package-archive", apk(path));
        return Reply.text(404, "text/plain; charset=utf-8", "not found: " + path);
    }

    /** The bytes of a media path the seed names, or null. */
    byte[] media(String path) {
        Matcher image = IMAGE.matcher(path);
        if (image.matches()) return generated.computeIfAbsent(path, p -> png(Integer.parseInt(image.group(1)),
                Integer.parseInt(image.group(2)), Integer.parseInt(image.group(3), 16)));
        Matcher tone = TONE.matcher(path);
        if (tone.matches()) return generated.computeIfAbsent(path, p -> wav(Integer.parseInt(tone.group(1))));
        if (path.startsWith("media/") && path.matches("media/[\\w.-]+")) {
            Path file = store.mediaDir.resolve(path.substring("media/".length()));
            try {
                return java.nio.file.Files.isRegularFile(file) ? java.nio.file.Files.readAllBytes(file) : null;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /** The MD5 (hex) of a media path's bytes, as the app checks a downloaded boot image. */
    String md5(String path) {
        byte[] bytes = media(path);
        if (bytes == null) return "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".wav")) return "audio/wav";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    private static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 440 Hz tone: 8 kHz, 8-bit mono PCM. */
    private static byte[] wav(int seconds) {
        int rate = 8000, samples = rate * Math.max(1, seconds);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        writeAscii(out, "data");
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xFF);
    }

    /** The upgrade's package: a zip that names its version (no installable app is to be had here). */
    private static byte[] apk(String path) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(path.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply page(String title, List<String> paragraphs) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>").append(escape(title)).append("</title></head><body><h1>")
                .append(escape(title)).append("</h1>");
        for (String p : paragraphs) html.append("<p>").append(p).append("</p>");
        return Reply.text(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /**
     * The AI drawing page the app opens in its H5 screen (with h5Token, userId and
     * safeStatusBarHeight): it asks the app for the user through the "iPShanghai" bridge, and hands
     * back a drawn picture to publish or share.
     */
    private static Reply aiDrawPage() {
        String picture = "media/aidraw-1024x1024-6d597a.png";
        return page("AI 绘画", List.of(
                "<span id=\"user\"></span><script>function userInfoCallback(info){"
                        + "document.getElementById('user').textContent=info.userName;}</script>",
                "<a href=\"javascript:iPShanghai.getUserInfo('draw')\">登录后开始绘画</a>",
                "<img src=\"../" + picture + "\" width=\"256\">",
                "<a href=\"javascript:iPShanghai.uploadAIDrawImage(JSON.stringify({url:new URL('../" + picture
                        + "',location.href).href,width:1024,height:1024}))\">发布作品</a>",
                "<a href=\"javascript:iPShanghai.closeH5()\">关闭</a>"));
    }

    private Reply sharePage(String kind, String id, String base) {
        synchronized (store) {
            String title = null, text = "", image = "";
            try {
                long key = Long.parseLong(id);
                switch (kind) {
                    case "material": {
                        Store.Work w = store.works.get(key);
                        if (w != null && w.auditStatus == Store.AUDIT_PASSED) {
                            title = w.title;
                            text = w.abstractInfo;
                            image = w.cover;
                        }
                        break;
                    }
                    case "group": {
                        Store.Group g = store.groups.get(key);
                        if (g != null) {
                            title = g.title;
                            text = g.abstractInfo;
                        }
                        break;
                    }
                    case "activity": {
                        Store.Activity a = store.activities.get(key);
                        if (a != null) {
                            title = a.title;
                            text = a.subTitle;
                            image = a.cover;
                        }
                        break;
                    }
                    case "user": {
                        Store.User u = store.users.get(key);
                        if (u != null) {
                            title = u.nickName;
                            text = u.profile;
                            image = u.headImg;
                        }
                        break;
                    }
                    case "label":
                        title = store.tags.get(key) == null ? null : "#" + store.tags.get(key);
                        break;
                    case "daily": {
                        Store.DailySign d = store.dailySigns.get(java.time.LocalDate.parse(
                                id.substring(0, 4) + "-" + id.substring(4, 6) + "-" + id.substring(6, 8)));
                        if (d != null) {
                            title = "每日一签 " + d.date;
                            text = String.join(" ", d.abstractInfo);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                title = null;
            }
            if (title == null) return Reply.text(404, "text/plain; charset=utf-8", "not found");
            String img = image.isEmpty() ? "" : "<img src=\"" + (image.startsWith("http") ? image : base + image) + "\" width=\"100%\">";
            return page(title, List.of(escape(text), img));
        }
    }

    /** ad/boot (after the ad= last shown), ad/feed?slot=N, ad/win; ad/page/<id>.html is an ad's page. */
    private Reply ad(Request r, String slot) {
        JsonObject ads = Json.object(store.seed, "ads");
        if (slot.startsWith("page/") && slot.endsWith(".html")) {
            String id = slot.substring("page/".length(), slot.length() - ".html".length());
            for (Map.Entry<String, com.google.gson.JsonElement> kind : ads.entrySet()) {
                for (JsonObject ad : Json.objects(ads, kind.getKey())) {
                    if (id.equals(Json.str(ad, "ad", ""))) {
                        return page(Json.str(ad, "title", ""), List.of(escape(Json.str(ad, "summary", ""))));
                    }
                }
            }
            return Reply.text(404, "text/plain", "not found");
        }
        List<JsonObject> list = Json.objects(ads, slot);
        JsonObject ad = null;
        if (!list.isEmpty()) {
            int index = 0;
            if ("boot".equals(slot)) {
                String last = r.query.getOrDefault("ad", "");
                for (int i = 0; i < list.size(); i++) if (last.equals(Json.str(list.get(i), "ad", ""))) index = i + 1;
            } else {
                try {
                    index = Integer.parseInt(r.query.getOrDefault("slot", "0"));
                } catch (NumberFormatException ignored) {
                    index = 0;
                }
            }
            ad = list.get(Math.floorMod(index, list.size()));
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><adInfo>");
        if (ad != null) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : ad.entrySet()) {
                String value = e.getValue().getAsString();
                if (e.getKey().equals("creative") || e.getKey().equals("videoURL")) value = r.base + value;
                if (e.getKey().equals("click") && !value.startsWith("http")) value = r.base + value;
                xml.append('<').append(e.getKey()).append('>').append(escape(value)).append("</").append(e.getKey()).append('>');
            }
        }
        return Reply.text(200, "application/xml; charset=utf-8", xml.append("</adInfo>").toString());
    }
}
