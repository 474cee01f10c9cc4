// The backend stand-in's JSON API: every POST client/ip/app/<path> that the app's Retrofit interfaces
// (src/main/java/api/) declare, answered in the envelope {"code","desc","time","data"} that
// network.response.ResponseBody reads, with data in the shapes of cn.daltefen.ipshanghai.data.* and
// network.response.*. The IP_TOKEN header names the signed-in user; a call that needs one answers 10308
// without a valid token. Each answer is computed from the Store.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.Activity;
import backend.Store.Attachment;
import backend.Store.Channel;
import backend.Store.Comment;
import backend.Store.DailySign;
import backend.Store.Group;
import backend.Store.Message;
import backend.Store.Node;
import backend.Store.Tab;
import backend.Store.User;
import backend.Store.Work;

final class AppApi {
    static final String PREFIX = "/client/ip/app/";
    // Failure codes: the app knows 10305, 10308, 10312 and 10318; the others only carry their text.
    static final int WRONG_CREDENTIALS = 10301, MOBILE_TAKEN = 10305, TOKEN_INVALID = 10308,
            UPLOAD_ERROR = 10312, PURCHASE_FAILED = 10318, BAD_REQUEST = 10400, NOT_ALLOWED = 10403, NOT_FOUND = 10404;
    /** What a page shows as "not found" (the app's state views: 10312); the code it names an upload error. */
    static final int GONE = UPLOAD_ERROR;

    static final class ApiError extends RuntimeException {
        final int code;
        /** What the app reads from data with the code (10305: the account that holds the number). */
        final Object data;

        ApiError(int code, String desc) {
            this(code, desc, null);
        }

        ApiError(int code, String desc, Object data) {
            super(desc);
            this.code = code;
            this.data = data;
        }
    }

    /** One call: its body, who makes it and where the server is, as the client sees it. */
    final class Ctx {
        final Request request;
        final JsonObject body;
        final String base;
        final String token;
        final User viewer;
        /** Who a like counts for: the user, or else the device (IP_UUID). */
        final String liker;
        String desc = "success";

        Ctx(Request request) {
            this.request = request;
            this.body = Json.parse(request.bodyText());
            this.base = request.base;
            this.token = request.header("IP_TOKEN");
            this.viewer = store.userOfToken(token);
            String device = request.header("IP_UUID");
            this.liker = viewer != null ? "u" + viewer.id : "d" + (device == null ? "" : device);
        }

        User user() {
            if (viewer == null) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            return viewer;
        }

        String str(String key) {
            return Json.str(body, key, "").trim();
        }

        long id(String key) {
            return Json.lng(body, key, 0);
        }

        String url(String path) {
            return AppApi.this.url(base, path);
        }
    }

    private final Store store;
    private final Uploads uploads;
    private final Files files;
    private final SecureRandom random = new SecureRandom();

    AppApi(Store store, Uploads uploads, Files files) {
        this.store = store;
        this.uploads = uploads;
        this.files = files;
    }

    /** A path the seed names ("media/..."), an uploaded object key, or a whole URL, as a URL. */
    String url(String base, String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        if (uploads.exists(path)) return base + Uploads.BUCKET + "/" + path;
        return base + path;
    }

    Reply handle(Request request) {
        String path = request.path.substring(PREFIX.length());
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (store) {
            store.runAudits();
            Ctx c = new Ctx(request);
            try {
                Object data = route(path, c);
                envelope.put("code", 200);
                envelope.put("desc", c.desc);
                envelope.put("time", System.currentTimeMillis());
                if (data != null) envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("desc", e.getMessage());
                envelope.put("time", System.currentTimeMillis());
                if (e.data != null) envelope.put("data", e.data);
            }
        }
        return Reply.text(200, "application/json; charset=utf-8", Json.GSON.toJson(envelope));
    }

    private Object route(String path, Ctx c) {
        switch (path) {
            // start-up, home, discover, browsing
            case "config/loadConfig": return loadConfig(c);
            case "home/index": return home(c);
            case "home/newsInformation": return channelWorks(c, Json.lng(store.config(), "newsChannelId", 0));
            case "discover/index": return discover(c);
            case "community/communityList": return communities(c);
            case "channel/channelMaterialList": return channelWorks(c, c.id("channelId"));
            case "channel/channelActivityList": return channelActivities(c);
            case "label/labelList": return label(c);
            case "search/search": return search(c);
            case "recommend/recommendList": return recommend(c);
            case "personal/homePage": return personal(c);
            // works, collections, events
            case "material/materialDetail": return worksDetail(c);
            case "group/groupDetail": return groupDetail(c);
            case "activity/activityDetail": return activityDetail(c);
            case "activity/tabContent": return tabContent(c);
            case "activity/nodeList": return nodeList(c);
            case "activity/vote": return vote(c);
            case "dailySign/signIn": return signIn(c);
            case "dailySign/monthList": return monthList(c);
            case "dailySign/signList": return signList(c);
            // comments, likes, favourites, follows
            case "comment/commentList": return comments(c);
            case "comment/addComment": return addComment(c);
            case "comment/deleteComment": return deleteComment(c);
            case "like/commentLike": return likeComment(c);
            case "like/materialLike": return likeWork(c);
            case "favorite/materialFavoriteV2": return favourite(c);
            case "follow/follow": return follow(c, true);
            case "follow/unfollow": return follow(c, false);
            case "follow/followMaterialList": return followFeed(c);
            case "follow/followUserList": return followUsers(c);
            // downloads
            case "download/attachUrl": return download(c, false);
            case "download/buyDownload": return download(c, true);
            case "download/materialUrl": return demo(c);
            // account
            case "user/sendCode": return sendCode(c);
            case "user/verifyCode": return verifyCode(c);
            case "user/loginByCode": return loginByCode(c);
            case "user/loginByPwd": return loginByPassword(c);
            case "user/loginByOneClick": return loginByOneClick(c);
            case "user/bindMobile": return bindMobile(c);
            case "user/resetPwd": return resetPassword(c);
            case "user/userInfo": return userAnswer(c.user(), c, c.token);
            case "user/updateUserInfo": return updateUser(c);
            case "user/logout": return logout(c);
            case "user/checkCancellation": return checkCancellation(c.user());
            case "user/logoff": return logoff(c);
            case "user/aboutUsNew": return seedObject("aboutUs");
            case "user/cancellationNotice": return seedObject("cancellationNotice");
            case "feedback/submit": return feedback(c);
            case "msgPush/msgPushApn": return pushToken(c);
            // mine
            case "personal/myMsg": return myMessages(c);
            case "personal/redDotCount": return unread(c);
            case "personal/myMaterial": return myWorks(c);
            case "personal/myGroup": return myGroups(c);
            case "personal/myFavorite": return myFavourites(c);
            case "personal/myDownload": return myDownloads(c);
            case "personal/deleteMyMaterial": return deleteWork(c);
            case "personal/deleteMyGroup": return deleteGroup(c);
            case "channel/editGroup": return editGroup(c);
            // publishing
            case "oss/getOssToken": return uploads.ossToken(c.base, c.viewer);
            case "oss/createUploadVideo": return uploads.createVideo(c.base, c.user(), c.str("fileName"), c.str("title"));
            case "oss/getVideoInfo": return uploads.videoInfo(c.base, c.user(), c.str("videoId"));
            case "oss/submitTranscodeJob": return uploads.transcode(c.user(), c.str("videoId"));
            case "upload/getUploadSysConfig": return seedObject("uploadConfig");
            case "upload/groupList": return groupChoices(c);
            case "upload/addGroup": return addGroup(c);
            case "upload/editGroup": editGroup(c); return String.valueOf(c.id("groupId"));
            case "joinActivity/joinActivityList": return joinableActivities(c);
            case "label/associate": return associateTags(c);
            case "label/recommend": return recommendTags(c);
            case "upload/uploadImages": return uploadedImages(c);
            case "upload/getUploadMaterial": return uploadedMaterial(c);
            case "upload/uploadMaterial": return publish(c);
            default: throw new ApiError(NOT_FOUND, "接口不存在：" + path);
        }
    }

    // ---------------------------------------------------------------- shapes

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private boolean follows(User viewer, long userId) {
        return viewer != null && store.follows.getOrDefault(viewer.id, Set.of()).contains(userId);
    }

    /** data.UserBody; [token] only for the user's own answers. */
    private Map<String, Object> user(User u, Ctx c, String token) {
        boolean self = c.viewer != null && c.viewer.id == u.id || token != null;
        return Json.obj("userId", u.id, "token", token, "auditStatus", 0, "contactInfo", u.contactInfo,
                "createTime", u.createTime, "disable", u.disabled, "headImg", c.url(u.headImg),
                "integral", (double) (self ? u.points : 0), "realIntegral", (double) (self ? u.points : 0),
                "isOrg", u.isOrg, "mailBox", "", "mobile", self ? u.mobile : "", "newUser", u.newUser,
                "nickName", u.nickName, "orgCode", "", "profile", u.profile, "realName", "", "remark", "",
                "userName", u.nickName, "hasFollow", follows(c.viewer, u.id), "ipPlace", u.ipPlace,
                "author", c.viewer != null && c.viewer.id == u.id);
    }

    /** data.OrganizationBody. */
    private Map<String, Object> organization(User u, Ctx c) {
        return Json.obj("userId", u.id, "headImg", c.url(u.headImg), "profile", u.profile, "nickName", u.nickName,
                "isOrg", u.isOrg, "auditNickName", u.auditNickName, "hasFollow", follows(c.viewer, u.id));
    }

    private String nameOf(long userId) {
        User u = store.users.get(userId);
        return u == null ? "" : u.nickName;
    }

    private static int shareType(int materialType) {
        switch (materialType) {
            case Store.TYPE_VIDEO: return 2;
            case Store.TYPE_IMAGE: return 1;
            case Store.TYPE_AUDIO: return 3;
            case Store.TYPE_ESSAY: return 4;
            default: return 0;
        }
    }

    /** data.ShareBody for a page the server serves under share/. */
    private Map<String, Object> share(Ctx c, String kind, long id, String title, String abstractInfo, String cover,
                                      User author, long time, int type, int width, int height) {
        String url = c.base + "share/" + kind + "/" + id + ".html";
        return Json.obj("abstractInfo", abstractInfo, "authorHeadImg", author == null ? "" : c.url(author.headImg),
                "authorName", author == null ? "" : author.nickName, "authorProfile", author == null ? "" : author.profile,
                "channelName", "", "height", height, "width", width, "pubTime", time(time), "pubTimeLong", time,
                "qrCodeShareUrl", url, "shareType", shareType(type), "shareUrl", url, "watermarkCoverUrl", c.url(cover),
                "bigPicCoverUrl", c.url(cover), "title", title, "customCoverUrl", c.url(cover), "sharePic", c.url(cover));
    }

    private Map<String, Object> share(Work w, Ctx c) {
        Map<String, Object> share = share(c, "material", w.id, w.title, w.abstractInfo, w.cover,
                store.users.get(w.authorId), w.publishTime, w.type, w.coverWidth, w.coverHeight);
        Channel channel = store.channels.get(w.channelId);
        if (channel != null) share.put("channelName", channel.title);
        return share;
    }

    /** The app's share card, as [u] shares it (titled "<name> | 主页" with the user's picture on its poster). */
    private Map<String, Object> appShare(Ctx c, User u) {
        JsonObject app = Json.object(store.config(), "appShare");
        return Json.obj("title", Json.str(app, "title", ""), "abstractInfo", Json.str(app, "abstractInfo", ""),
                "shareUrl", c.base + "download/app.html", "qrCodeShareUrl", c.base + "download/app.html",
                "sharePic", c.url(Json.str(app, "sharePic", "")), "shareType", 0,
                "authorName", u.nickName, "authorHeadImg", c.url(u.headImg));
    }

    private Map<String, Object> images(String cover, int width, int height, Ctx c) {
        Map<String, Object> image = Json.obj("src", c.url(cover), "width", width, "height", height);
        return Json.obj("m_big", image, "m_small", image);
    }

    private List<Comment> replies(Comment top) {
        return store.comments.values().stream().filter(r -> r.parentId == top.id)
                .sorted(Comparator.comparingLong(r -> r.time)).collect(Collectors.toList());
    }

    private long commentCount(Work w) {
        return store.comments.values().stream().filter(cm -> cm.materialId == w.id).count();
    }

    /** data.WaterfallFlowCardBody of a work. */
    private Map<String, Object> card(Work w, Ctx c) {
        User author = store.users.get(w.authorId);
        boolean commented = c.viewer != null && store.comments.values().stream()
                .anyMatch(cm -> cm.materialId == w.id && cm.userId == c.viewer.id);
        return Json.obj("authorId", w.authorId, "userInfo", author == null ? null : user(author, c, null),
                "materialId", w.id, "materialType", w.type, "cardMode", 3, "cardType", 1, "title", w.title,
                "abstractInfo", w.abstractInfo, "commentCount", commentCount(w), "likeCount", store.likeCount(w),
                "materialCount", 1, "hasLike", w.likers.contains(c.liker), "hasComment", commented,
                "auditStatus", w.auditStatus, "auditMessage", w.auditMessage,
                "images", images(w.cover, w.coverWidth, w.coverHeight, c), "shareInfo", share(w, c),
                "recommend", w.keyPoint, "publishTime", w.publishTime,
                "forwardType", store.forwardType(String.valueOf(w.type)));
    }

    /** The card of a work as an event's entry, with its vote state. */
    private Map<String, Object> entryCard(Work w, Activity a, Ctx c) {
        Map<String, Object> card = card(w, c);
        card.put("openVote", a.openVote && !ended(a));
        card.put("hasVote", c.viewer != null && a.votes.getOrDefault(w.id, Set.of()).contains(c.viewer.id));
        return card;
    }

    private List<Work> groupWorks(Group g) {
        return store.works.values().stream().filter(w -> w.groupId == g.id).collect(Collectors.toList());
    }

    private String groupCover(Group g) {
        if (!g.cover.isEmpty()) return g.cover;
        return groupWorks(g).stream().map(w -> w.cover).findFirst().orElse("");
    }

    private Map<String, Object> groupCard(Group g, Ctx c) {
        return Json.obj("authorId", g.ownerId, "materialId", g.id, "materialType", g.type, "cardMode", 3,
                "cardType", 2, "title", g.title, "abstractInfo", g.abstractInfo, "materialCount", groupWorks(g).size(),
                "auditStatus", g.auditStatus, "auditMessage", g.auditMessage, "images", images(groupCover(g), 0, 0, c),
                "publishTime", g.createTime, "forwardType", store.forwardType("group" + g.type),
                "shareInfo", share(c, "group", g.id, g.title, g.abstractInfo, groupCover(g), store.users.get(g.ownerId),
                        g.createTime, g.type, 0, 0));
    }

    private Map<String, Object> activityCard(Activity a, Ctx c) {
        return Json.obj("materialId", a.id, "materialType", Store.TYPE_ACTIVITY, "cardMode", 3, "cardType", 3,
                "title", a.title, "abstractInfo", a.subTitle, "images", images(a.cover, 0, 0, c),
                "publishTime", a.publishTime, "forwardType", store.forwardType("activity"),
                "shareInfo", share(c, "activity", a.id, a.title, a.subTitle, a.cover, null, a.publishTime, 6, 0, 0));
    }

    private Map<String, Object> channel(Channel ch, Ctx c) {
        return Json.obj("channelId", ch.id, "title", ch.title, "titleEn", ch.titleEn, "forwardType", ch.forwardType,
                "channelResType", ch.resType, "picCard", c.url(ch.picCard), "picChannelTop", c.url(ch.picTop));
    }

    /** data.UserBody of a comment's writer or of the one it answers: author marks the work's author. */
    private Map<String, Object> commenter(User u, Comment cm, Ctx c) {
        if (u == null) return null;
        Work w = store.works.get(cm.materialId);
        Map<String, Object> json = user(u, c, null);
        json.put("author", w != null && w.authorId == u.id);
        return json;
    }

    private Map<String, Object> comment(Comment cm, Ctx c, boolean withReplies) {
        User author = store.users.get(cm.userId);
        Comment quote = store.comments.get(cm.quoteId);
        User quoted = quote == null ? null : store.users.get(quote.userId);
        Map<String, Object> json = Json.obj("commentId", cm.id, "materialId", cm.materialId, "content", cm.content,
                "parentId", cm.parentId, "quoteId", cm.quoteId, "commentFloor", cm.floor, "clientType", 1,
                "objectType", 0, "pubTime", time(cm.time), "createTime", time(cm.time),
                "userInfo", commenter(author, cm, c), "quoteUserInfo", commenter(quoted, cm, c),
                "ipPlace", author == null ? "" : author.ipPlace, "likeCount", cm.likers.size(),
                "hasLike", cm.likers.contains(c.liker), "expandCount", 2, "isExpandText", false);
        if (withReplies) {
            List<Comment> replies = replies(cm);
            json.put("childList", replies.stream().map(r -> comment(r, c, false)).collect(Collectors.toList()));
            json.put("childNum", String.valueOf(replies.size()));
        }
        return json;
    }

    /**
     * network.PageBody: [items] newest first; startTime (0 on the first page) pins the list to what
     * existed then, so later pages don't shift when new items arrive.
     */
    private <T> Map<String, Object> page(List<T> items, Function<T, Long> time, Function<T, Object> json, Ctx c,
                                         int defaultSize) {
        int pageNum = Math.max(1, Json.integer(c.body, "pageNum", 1));
        int pageSize = Math.min(50, Math.max(1, Json.integer(c.body, "pageSize", defaultSize)));
        long startTime = Json.lng(c.body, "startTime", 0);
        if (startTime <= 0) startTime = System.currentTimeMillis();
        final long since = startTime;
        List<T> pinned = items.stream().filter(t -> time.apply(t) <= since).collect(Collectors.toList());
        int total = pinned.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNum - 1) * pageSize);
        List<Object> list = pinned.subList(from, Math.min(total, from + pageSize)).stream().map(json)
                .collect(Collectors.toList());
        boolean hasNext = pageNum < pages;
        return Json.obj("hasNext", hasNext, "list", list, "nextPageNum", hasNext ? pageNum + 1 : pageNum,
                "pageNum", pageNum, "pageSize", pageSize, "pages", pages, "prevPageNum", Math.max(1, pageNum - 1),
                "filterIds", "", "startTime", startTime, "total", total);
    }

    private Map<String, Object> workPage(List<Work> works, Ctx c) {
        works.sort(Comparator.comparingLong((Work w) -> w.publishTime).reversed());
        return page(works, w -> w.publishTime, w -> card(w, c), c, 10);
    }

    private List<Work> published() {
        return store.works.values().stream().filter(w -> w.auditStatus == Store.AUDIT_PASSED)
                .collect(Collectors.toList());
    }

    private Work visibleWork(Ctx c, long id) {
        Work w = store.works.get(id);
        if (w == null || w.auditStatus != Store.AUDIT_PASSED && (c.viewer == null || c.viewer.id != w.authorId)) {
            throw new ApiError(NOT_FOUND, "作品不存在或正在审核");
        }
        return w;
    }

    private Work ownWork(Ctx c, long id) {
        Work w = store.works.get(id);
        if (w == null || w.authorId != c.user().id) throw new ApiError(NOT_FOUND, "作品不存在");
        return w;
    }

    private Group ownGroup(Ctx c, long id) {
        Group g = store.groups.get(id);
        if (g == null || g.ownerId != c.user().id) throw new ApiError(NOT_FOUND, "合辑不存在");
        return g;
    }

    private Object seedObject(String key) {
        JsonObject o = Json.object(store.config(), key);
        return o == null ? new JsonObject() : o;
    }

    // ---------------------------------------------------------------- start-up and browsing

    private Object loadConfig(Ctx c) {
        JsonObject config = store.config();
        LocalDate today = LocalDate.now();
        DailySign todaySign = store.dailySigns.get(today);
        List<Object> future = store.dailySigns.tailMap(today, false).values().stream()
                .map(d -> dailySign(d, c)).collect(Collectors.toList());
        Map<String, Object> answer = Json.obj("bootAdUrl", c.base + "ad/boot?pos=boot", "personalUrl", "",
                "privacyPolicyUrl", c.base + "agreement/privacy-policy.html",
                "userAgreementUrl", c.base + "agreement/user-agreement.html",
                "appShareDownloadLink", c.base + "download/app.html",
                "blackAndWhiteMode", Json.integer(config, "blackAndWhiteMode", 0),
                "empowerTypeList", Json.str(config, "empowerTypeList", "1,2,3"),
                "aiGcKey", Json.str(config, "aiGcKey", ""),
                "dailySignInfo", Json.obj("dailySignToday", todaySign == null ? null : dailySign(todaySign, c),
                        "dailySignFuture", future));
        // The upgrade entry goes to clients older than it (IP_VERSION_CODE).
        JsonObject upgrade = Json.object(config, "upgrade");
        long clientVersion;
        try {
            clientVersion = Long.parseLong(String.valueOf(c.request.header("IP_VERSION_CODE")).trim());
        } catch (NumberFormatException e) {
            clientVersion = 0;
        }
        if (upgrade != null && Json.lng(upgrade, "updateVersion", 0) > clientVersion) {
            answer.put("androidVersion", Json.obj("updateVersion", Json.str(upgrade, "updateVersion", ""),
                    "versionName", Json.str(upgrade, "versionName", ""),
                    "forcedUpgrade", Json.bool(upgrade, "forcedUpgrade", false),
                    "downloadAddress", c.base + "download/app-" + Json.str(upgrade, "versionName", "") + ".apk",
                    "updateInfo", Json.str(upgrade, "updateInfo", "")));
        }
        return answer;
    }

    private Object home(Ctx c) {
        List<Work> works = published();
        works.sort(Comparator.comparingLong((Work w) -> w.publishTime).reversed());
        List<Object> top = works.stream().filter(w -> w.top).map(w -> card(w, c)).collect(Collectors.toList());
        List<Object> keyPoints = works.stream().filter(w -> w.keyPoint).map(w -> card(w, c)).collect(Collectors.toList());
        // The feed: one section per channel (a header card and its newest works), an ad after every two.
        long newsChannelId = Json.lng(store.config(), "newsChannelId", 0);
        List<Map<String, Object>> sections = new ArrayList<>();
        int slot = 0;
        for (Channel ch : store.channels.values()) {
            List<Object> children = new ArrayList<>();
            for (Work w : works) {
                if (w.channelId != ch.id || children.size() == 4) continue;
                Map<String, Object> card = card(w, c);
                card.put("cardMode", children.isEmpty() ? 3 : 4);
                children.add(card);
            }
            if (children.isEmpty()) continue;
            // The news channel is the information section (cardMode 1), whose header opens the news list.
            sections.add(Json.obj("materialId", ch.id, "cardMode", ch.id == newsChannelId ? 1 : 2, "title", ch.title,
                    "forwardType", ch.forwardType, "childList", children));
            if (sections.size() % 3 == 2) {
                sections.add(Json.obj("cardMode", 9, "link", c.base + "ad/feed?slot=" + slot++));
            }
        }
        return Json.obj("adInfo", Json.obj("winAdUrl", c.base + "ad/win?pos=win"), "topList", top, "keyPointList", keyPoints,
                "pageInfo", page(sections, s -> 0L, s -> s, c, 10));
    }

    private Object discover(Ctx c) {
        Map.Entry<LocalDate, DailySign> sign = store.dailySigns.floorEntry(LocalDate.now());
        // The tab shows the first card's childList: the newest events ("更多" lists them all).
        List<Object> events = store.activities.values().stream()
                .sorted(Comparator.comparingLong((Activity a) -> a.publishTime).reversed()).limit(3)
                .map(a -> activityCard(a, c)).collect(Collectors.toList());
        return Json.obj("dailySign", sign == null ? null : dailySign(sign.getValue(), c),
                "channels", store.channels.values().stream().map(ch -> channel(ch, c)).collect(Collectors.toList()),
                "pageInfo", page(List.of(Json.obj("cardMode", 2, "title", "活动", "childList", events)),
                        s -> 0L, s -> s, c, 10));
    }

    private Object communities(Ctx c) {
        List<Object> orgs = new ArrayList<>();
        List<Object> people = new ArrayList<>();
        for (User u : store.users.values()) {
            long count = store.works.values().stream().filter(w -> w.authorId == u.id).count();
            if (u.isOrg == 1) orgs.add(organization(u, c));
            else if (count > 0) people.add(organization(u, c));
        }
        return Json.obj("organization", orgs, "users", people, "pageInfo", workPage(published(), c));
    }

    private Object channelWorks(Ctx c, long channelId) {
        Channel ch = store.channels.get(channelId);
        if (ch == null) throw new ApiError(NOT_FOUND, "频道不存在");
        List<Work> works = published().stream().filter(w -> w.channelId == channelId).collect(Collectors.toList());
        return Json.obj("channelInfo", channel(ch, c), "pageInfo", workPage(works, c));
    }

    /** No channelId (the discover tab's "more" on its events): every event, with no channel. */
    private Object channelActivities(Ctx c) {
        long channelId = c.id("channelId");
        Channel ch = store.channels.get(channelId);
        if (ch == null && channelId != 0) throw new ApiError(NOT_FOUND, "频道不存在");
        List<Activity> list = store.activities.values().stream().filter(a -> ch == null || a.channelId == ch.id)
                .sorted(Comparator.comparingLong((Activity a) -> a.publishTime).reversed()).collect(Collectors.toList());
        return Json.obj("channelInfo", ch == null ? null : channel(ch, c),
                "pageInfo", page(list, a -> a.publishTime, a -> activityCard(a, c), c, 10));
    }

    private Object label(Ctx c) {
        long tagId = c.id("tagId");
        String name = store.tags.get(tagId);
        if (name == null) throw new ApiError(GONE, "标签不存在");
        List<Work> works = published().stream().filter(w -> w.tagIds.contains(tagId)).collect(Collectors.toList());
        String cover = works.isEmpty() ? "" : works.get(0).cover;
        return Json.obj("tagInfo", Json.obj("id", tagId, "name", name),
                "shareInfo", share(c, "label", tagId, "#" + name, "", cover, null, store.startTime, 0, 0, 0),
                "pageInfo", workPage(works, c));
    }

    /** searchType 0 any work, else that material type; the key matches titles, text, tags and authors. */
    private Object search(Ctx c) {
        String key = c.str("searchKey").toLowerCase(Locale.ROOT);
        int type = Json.integer(c.body, "searchType", 0);
        List<String> empower = Json.strings(c.body, "empowerTypeList");
        List<Work> works = published().stream().filter(w -> {
            if (type != 0 && w.type != type) return false;
            if (!empower.isEmpty() && !empower.contains(String.valueOf(w.empowerType))) return false;
            if (key.isEmpty()) return true;
            StringBuilder text = new StringBuilder(w.title).append(' ').append(w.abstractInfo).append(' ')
                    .append(nameOf(w.authorId));
            for (Long tag : w.tagIds) text.append(' ').append(store.tags.get(tag));
            return text.toString().toLowerCase(Locale.ROOT).contains(key);
        }).collect(Collectors.toList());
        return workPage(works, c);
    }

    /** Works that share the most tags with the given one, then the newest; filterIds are left out. */
    private Object recommend(Ctx c) {
        Work base = visibleWork(c, c.id("materialId"));
        Set<String> filtered = new LinkedHashSet<>(Json.strings(c.body, "filterIds"));
        List<Work> candidates = published().stream()
                .filter(w -> w.id != base.id && !filtered.contains(String.valueOf(w.id))).collect(Collectors.toList());
        candidates.sort(Comparator.comparingLong((Work w) -> w.tagIds.stream().filter(base.tagIds::contains).count())
                .thenComparingLong(w -> w.publishTime).reversed());
        return Json.obj("list", candidates.stream().limit(6).map(w -> card(w, c)).collect(Collectors.toList()));
    }

    /** No userId (0): the signed-in user's own page, 10308 when signed out. */
    private Object personal(Ctx c) {
        long userId = c.id("userId");
        if (userId == 0) userId = c.user().id;
        User u = store.users.get(userId);
        if (u == null) throw new ApiError(GONE, "用户不存在");
        List<Work> works = published().stream().filter(w -> w.authorId == u.id).collect(Collectors.toList());
        return Json.obj("pageInfo", workPage(works, c), "userInfo", user(u, c, null),
                "shareInfo", share(c, "user", u.id, u.nickName, u.profile, u.headImg, u, u.createTime, 0, 1, 1));
    }

    // ---------------------------------------------------------------- works, collections, events

    private Object worksDetail(Ctx c) {
        Work w = visibleWork(c, c.id("materialId"));
        User author = store.users.get(w.authorId);
        Group group = store.groups.get(w.groupId);
        List<Object> firstComments = store.comments.values().stream()
                .filter(cm -> cm.materialId == w.id && cm.parentId == 0)
                .sorted(Comparator.comparingLong((Comment cm) -> cm.time).reversed()).limit(3)
                .map(cm -> comment(cm, c, true)).collect(Collectors.toList());
        Map<String, Object> detail = Json.obj("materialId", w.id, "cardType", 1, "type", w.type, "title", w.title,
                "abstractInfo", w.abstractInfo, "coverUrl", c.url(w.cover), "coverWidth", w.coverWidth,
                "coverHeight", w.coverHeight,
                "materialAuthor", w.materialAuthor.isEmpty() ? nameOf(w.authorId) : w.materialAuthor,
                "materialTime", w.materialTime, "userInfo", author == null ? null : user(author, c, null),
                "hasLike", w.likers.contains(c.liker), "likeCount", store.likeCount(w),
                "hasFavorite", c.viewer != null && w.favouredBy.contains(c.viewer.id),
                "commentCount", commentCount(w), "commentList", firstComments, "empowerType", w.empowerType,
                "empowerPrice", String.valueOf(w.price),
                "contactInfo", w.empowerType == 3 && author != null ? author.contactInfo : "",
                "groupId", group == null ? 0 : group.id, "groupTitle", group == null ? "" : group.title,
                "groupMaterialList", group == null ? null : groupWorks(group).stream()
                        .filter(o -> o.auditStatus == Store.AUDIT_PASSED).map(o -> groupMaterial(o, c))
                        .collect(Collectors.toList()),
                "activityList", w.activityIds.stream().map(store.activities::get).filter(a -> a != null)
                        .map(a -> Json.obj("activityId", a.id, "activityShowName", a.title, "activityName", a.title))
                        .collect(Collectors.toList()),
                "tagsItems", w.tagIds.stream().map(t -> Json.obj("tagId", t, "tagName", store.tags.get(t)))
                        .collect(Collectors.toList()),
                "shareInfo", share(w, c));
        if (w.type == Store.TYPE_IMAGE) {
            detail.put("pictureExtraInfo", Json.obj("imageWidth", w.coverWidth, "imageHeight", w.coverHeight,
                    "originSrc", c.url(w.file), "url", c.url(w.file)));
        } else if (w.type == Store.TYPE_VIDEO || w.type == Store.TYPE_AUDIO) {
            detail.put("videoExtraInfo", Json.obj("videoId", w.videoId.isEmpty() ? String.valueOf(w.id) : w.videoId,
                    "duration", w.duration, "fileUrl", c.url(w.file), "width", w.coverWidth, "height", w.coverHeight,
                    "name", w.title, "playUrl", c.url(w.file)));
        } else if (w.type == Store.TYPE_ESSAY) {
            detail.put("contentExtraInfo", Json.obj("content", w.content.replace("src=\"media/", "src=\"" + c.base + "media/"),
                    "attachList", attachments(w.attachments, c), "images", imagesIn(w.content, c), "videos", List.of()));
        }
        return detail;
    }

    private List<Object> imagesIn(String html, Ctx c) {
        List<Object> list = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("src=\"([^\"]+)\"").matcher(html);
        while (m.find()) list.add(Json.obj("url", c.url(m.group(1)), "duration", ""));
        return list;
    }

    private List<Object> attachments(List<Attachment> list, Ctx c) {
        return list.stream().map(a -> Json.obj("attachId", a.id, "name", a.name, "originSrc", c.url(a.file)))
                .collect(Collectors.toList());
    }

    /** data.GroupMaterialBody. */
    private Map<String, Object> groupMaterial(Work w, Ctx c) {
        return Json.obj("materialId", w.id, "coverUrl", c.url(w.cover), "title", w.title, "duration", (long) w.duration,
                "forwardType", store.forwardType(String.valueOf(w.type)), "coverWidth", w.coverWidth,
                "coverHeight", w.coverHeight);
    }

    private Object groupDetail(Ctx c) {
        Group g = store.groups.get(c.id("groupId"));
        if (g == null || g.auditStatus != Store.AUDIT_PASSED && (c.viewer == null || c.viewer.id != g.ownerId)) {
            throw new ApiError(NOT_FOUND, "合辑不存在或正在审核");
        }
        List<Work> works = groupWorks(g).stream().filter(w -> w.auditStatus == Store.AUDIT_PASSED)
                .sorted(Comparator.comparingLong((Work w) -> w.publishTime).reversed()).collect(Collectors.toList());
        Work first = works.isEmpty() ? null : works.get(0);
        return Json.obj("coverUrl", c.url(groupCover(g)), "title", g.title, "abstractInfo", g.abstractInfo,
                "hasFavorite", c.viewer != null && g.favouredBy.contains(c.viewer.id), "type", g.type,
                "shareInfo", share(c, "group", g.id, g.title, g.abstractInfo, groupCover(g), store.users.get(g.ownerId),
                        g.createTime, g.type, 0, 0),
                "cardMode", 0, "coverWidth", first == null ? 0 : first.coverWidth,
                "coverHeight", first == null ? 0 : first.coverHeight,
                "page", page(works, w -> w.publishTime, w -> groupMaterial(w, c), c, 10));
    }

    private static boolean ended(Activity a) {
        return System.currentTimeMillis() > a.deadline;
    }

    private Activity activity(long id) {
        Activity a = store.activities.get(id);
        if (a == null) throw new ApiError(NOT_FOUND, "活动不存在");
        return a;
    }

    private Object activityDetail(Ctx c) {
        Activity a = activity(c.id("activityId"));
        return Json.obj("activityId", a.id, "activityCover", c.url(a.cover), "activityTitle", a.title,
                "activitySubTitle", a.subTitle, "showDeadLine", 1, "deadLineTime", a.deadline, "activityEnd", ended(a),
                "openUpload", a.openUpload && !ended(a) ? 1 : 0,
                "tabList", a.tabs.stream().map(t -> Json.obj("activityId", a.id, "tabId", t.id, "tabTitle", t.title,
                        "tabTitleEn", t.titleEn, "tabType", t.tabType)).collect(Collectors.toList()),
                "tabInfo", a.tabs.isEmpty() ? null : tab(a, a.tabs.get(0), c),
                "shareInfo", share(c, "activity", a.id, a.title, a.subTitle, a.cover, null, a.publishTime, 6, 0, 0));
    }

    /** The works of a node: those it names and, for an entries node, those published into the event. */
    private List<Work> nodeWorks(Activity a, Node n) {
        Set<Long> ids = new LinkedHashSet<>(n.materialIds);
        if (n.entries) {
            store.works.values().stream().filter(w -> w.activityIds.contains(a.id))
                    .sorted(Comparator.comparingLong((Work w) -> w.publishTime).reversed()).forEach(w -> ids.add(w.id));
        }
        return ids.stream().map(store.works::get).filter(w -> w != null && w.auditStatus == Store.AUDIT_PASSED)
                .collect(Collectors.toList());
    }

    /** data.ActDetailContBody. */
    private Map<String, Object> tab(Activity a, Tab t, Ctx c) {
        return Json.obj("activityId", a.id, "showContent", t.showContent,
                "tabContent", t.content.replace("src=\"media/", "src=\"" + c.base + "media/"),
                "attachList", attachments(t.attachments, c),
                "nodeList", t.nodes.stream().map(n -> {
                    List<Work> works = nodeWorks(a, n);
                    return Json.obj("materialCount", works.size(), "nodeName", n.name, "nodeNameEn", n.nameEn,
                            "nodeId", n.id, "materialList", works.stream().limit(4).map(w -> entryCard(w, a, c))
                                    .collect(Collectors.toList()));
                }).collect(Collectors.toList()),
                "images", imagesIn(t.content, c), "videos", List.of());
    }

    private Object tabContent(Ctx c) {
        long tabId = c.id("tabId");
        for (Activity a : store.activities.values()) {
            for (Tab t : a.tabs) if (t.id == tabId) return tab(a, t, c);
        }
        throw new ApiError(NOT_FOUND, "页签不存在");
    }

    private Object nodeList(Ctx c) {
        long nodeId = c.id("nodeId");
        for (Activity a : store.activities.values()) {
            for (Tab t : a.tabs) {
                for (Node n : t.nodes) {
                    if (n.id == nodeId) {
                        return Json.obj("nodeName", n.name,
                                "page", page(nodeWorks(a, n), w -> 0L, w -> entryCard(w, a, c), c, 10));
                    }
                }
            }
        }
        throw new ApiError(NOT_FOUND, "栏目不存在");
    }

    /** One vote per user for each entry, while the event is open and votes. */
    private Object vote(Ctx c) {
        User u = c.user();
        Activity a = activity(c.id("activityId"));
        Work w = store.works.get(c.id("materialId"));
        if (!a.openVote) throw new ApiError(NOT_ALLOWED, "该活动未开放投票");
        if (ended(a)) throw new ApiError(NOT_ALLOWED, "活动已结束");
        boolean entry = w != null && a.tabs.stream().flatMap(t -> t.nodes.stream())
                .anyMatch(n -> nodeWorks(a, n).contains(w));
        if (!entry) throw new ApiError(BAD_REQUEST, "该作品不是本活动的参赛作品");
        Set<Long> voters = a.votes.computeIfAbsent(w.id, k -> new LinkedHashSet<>());
        if (!voters.add(u.id)) throw new ApiError(NOT_ALLOWED, "你已经为该作品投过票了");
        return Json.obj("voteCount", voters.size());
    }

    // ---------------------------------------------------------------- daily cards

    private static LocalDate date(String text) {
        String[] parts = text.trim().split("\\D+");
        if (parts.length < 3) throw new ApiError(BAD_REQUEST, "日期格式错误");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "日期格式错误");
        }
    }

    private String dailyImage(DailySign d, int width, int height) {
        return "media/daily-" + d.date.toString().replace("-", "") + "-" + width + "x" + height + "-"
                + d.image.replace("#", "") + ".png";
    }

    /** data.DailySignBody. */
    private Map<String, Object> dailySign(DailySign d, Ctx c) {
        String big = dailyImage(d, 1080, 1920), mid = dailyImage(d, 720, 1280), small = dailyImage(d, 540, 960);
        return Json.obj("abstractInfo", d.abstractInfo, "abstractInfoColor", d.abstractInfoColor,
                "authorName", d.authorName, "bootImgBig", c.url(big), "bootImgMid", c.url(mid),
                "bootImgSmall", c.url(small), "bootImgBigMd5", files.md5(big), "bootImgMidMd5", files.md5(mid),
                "bootImgSmallMd5", files.md5(small), "dateInfo", DateInfo.of(d.date),
                "discoverImg", c.url(dailyImage(d, 690, 388)), "shareBtnColor", d.shareBtnColor,
                "shareInfo", Json.obj("title", "每日一签 " + d.date, "abstractInfo", String.join(" ", d.abstractInfo),
                        "shareUrl", c.base + "share/daily/" + d.date.toString().replace("-", "") + ".html",
                        "sharePic", c.url(big), "authorName", d.authorName));
    }

    private Object signIn(Ctx c) {
        LocalDate day = date(c.str("signDate"));
        DailySign d = store.dailySigns.get(day);
        if (d == null || day.isAfter(LocalDate.now())) throw new ApiError(NOT_FOUND, "当日暂无日签");
        return dailySign(d, c);
    }

    private Object monthList(Ctx c) {
        int year = Json.integer(c.body, "year", 0), month = Json.integer(c.body, "month", 0);
        if (month < 1 || month > 12) throw new ApiError(BAD_REQUEST, "月份错误");
        LocalDate today = LocalDate.now();
        List<LocalDate> dates = new ArrayList<>(store.dailySigns.headMap(today, true).keySet());
        List<String> days = dates.stream().filter(d -> d.getYear() == year && d.getMonthValue() == month)
                .map(d -> String.valueOf(d.getDayOfMonth())).collect(Collectors.toList());
        LocalDate min = dates.isEmpty() ? today : dates.get(0), max = dates.isEmpty() ? today : dates.get(dates.size() - 1);
        return Json.obj("currentMonth", Json.obj("year", String.valueOf(year), "month", String.valueOf(month)),
                "days", days,
                "maxMonth", Json.obj("year", String.valueOf(max.getYear()), "month", String.valueOf(max.getMonthValue()),
                        "day", String.valueOf(max.getDayOfMonth())),
                "minMonth", Json.obj("year", String.valueOf(min.getYear()), "month", String.valueOf(min.getMonthValue()),
                        "day", String.valueOf(min.getDayOfMonth())));
    }

    /** The card of the day (or the last one before it) and every earlier card, newest first. */
    private Object signList(Ctx c) {
        LocalDate day = date(c.str("signDate"));
        if (day.isAfter(LocalDate.now())) day = LocalDate.now();
        Map.Entry<LocalDate, DailySign> first = store.dailySigns.floorEntry(day);
        if (first == null) return Json.obj("allHistoryDailySign", List.of());
        List<Object> history = store.dailySigns.headMap(first.getKey(), false).descendingMap().values().stream()
                .map(d -> dailySign(d, c)).collect(Collectors.toList());
        return Json.obj("allHistoryDailySign", history, "dailySignToday", dailySign(first.getValue(), c));
    }

    // ---------------------------------------------------------------- comments, likes, favourites, follows

    private Object comments(Ctx c) {
        Work w = visibleWork(c, c.id("materialId"));
        long first = c.id("firstCommentId");
        List<Comment> tops = store.comments.values().stream().filter(cm -> cm.materialId == w.id && cm.parentId == 0)
                .sorted(Comparator.comparingLong((Comment cm) -> cm.time).reversed()).collect(Collectors.toList());
        // The comment a message points at comes first.
        Comment pinned = store.comments.get(first);
        if (pinned != null && tops.remove(pinned)) tops.add(0, pinned);
        return page(tops, cm -> cm == pinned ? 0L : cm.time, cm -> comment(cm, c, true), c, 20);
    }

    private Object addComment(Ctx c) {
        User u = c.user();
        Work w = visibleWork(c, c.id("materialId"));
        String content = c.str("content");
        if (content.isEmpty()) throw new ApiError(BAD_REQUEST, "请输入评论内容");
        if (content.codePointCount(0, content.length()) > 500) throw new ApiError(BAD_REQUEST, "评论不能超过500字");
        long parentId = c.id("parentId"), quoteId = c.id("quoteId");
        Comment parent = store.comments.get(parentId);
        if (parentId != 0 && (parent == null || parent.materialId != w.id || parent.parentId != 0)) {
            throw new ApiError(NOT_FOUND, "回复的评论已删除");
        }
        Comment quote = store.comments.get(quoteId);
        if (quoteId != 0 && (quote == null || quote.id != parentId && quote.parentId != parentId)) {
            throw new ApiError(NOT_FOUND, "回复的评论已删除");
        }
        Comment cm = new Comment();
        cm.id = store.newId();
        cm.materialId = w.id;
        cm.userId = u.id;
        cm.parentId = parentId;
        cm.quoteId = quoteId;
        cm.content = content;
        cm.time = System.currentTimeMillis();
        cm.floor = parent == null ? store.nextFloor(w.id) : parent.floor;
        store.comments.put(cm.id, cm);
        return comment(cm, c, parentId == 0);
    }

    private Object deleteComment(Ctx c) {
        User u = c.user();
        Comment cm = store.comments.get(c.id("commentId"));
        if (cm == null) throw new ApiError(NOT_FOUND, "评论不存在");
        Work w = store.works.get(cm.materialId);
        if (cm.userId != u.id && (w == null || w.authorId != u.id)) throw new ApiError(NOT_ALLOWED, "只能删除自己的评论");
        store.comments.values().removeIf(other -> other.id == cm.id || other.parentId == cm.id);
        c.desc = "删除成功";
        return null;
    }

    private Object likeComment(Ctx c) {
        Comment cm = store.comments.get(c.id("commentId"));
        if (cm == null) throw new ApiError(NOT_FOUND, "评论不存在");
        cm.likers.add(c.liker);
        return Json.obj("likeCount", cm.likers.size());
    }

    /** A like counts once per user (or, signed out, per device); the count is the server's. */
    private Object likeWork(Ctx c) {
        Work w = visibleWork(c, c.id("materialId"));
        w.likers.add(c.liker);
        return Json.obj("likeCount", store.likeCount(w));
    }

    private Object favourite(Ctx c) {
        User u = c.user();
        boolean cancel = Json.bool(c.body, "cancel", false);
        Set<Long> set;
        if (Json.integer(c.body, "cardType", 1) == 2) {
            Group g = store.groups.get(c.id("materialId"));
            if (g == null) throw new ApiError(NOT_FOUND, "合辑不存在");
            set = g.favouredBy;
        } else {
            set = visibleWork(c, c.id("materialId")).favouredBy;
        }
        if (cancel) set.remove(u.id);
        else set.add(u.id);
        c.desc = cancel ? "已取消收藏" : "收藏成功";
        return null;
    }

    private Object follow(Ctx c, boolean follow) {
        User u = c.user();
        long target = c.id("followUserId");
        if (!store.users.containsKey(target)) throw new ApiError(NOT_FOUND, "用户不存在");
        if (target == u.id) throw new ApiError(BAD_REQUEST, "不能关注自己");
        Set<Long> set = store.follows.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        if (follow) set.add(target);
        else set.remove(target);
        return null;
    }

    private Object followFeed(Ctx c) {
        Set<Long> followed = c.viewer == null ? Set.of() : store.follows.getOrDefault(c.viewer.id, Set.of());
        List<Object> mine = followed.stream().map(store.users::get).filter(u -> u != null)
                .map(u -> organization(u, c)).collect(Collectors.toList());
        List<Object> recommends = store.users.values().stream()
                .filter(u -> !followed.contains(u.id) && (c.viewer == null || u.id != c.viewer.id))
                .sorted(Comparator.comparingInt((User u) -> u.isOrg).reversed()).limit(6)
                .map(u -> organization(u, c)).collect(Collectors.toList());
        List<Work> works = published().stream().filter(w -> followed.contains(w.authorId)).collect(Collectors.toList());
        return Json.obj("myFollows", mine, "recommends", recommends, "pageInfo", workPage(works, c));
    }

    private Object followUsers(Ctx c) {
        User me = c.user();
        List<User> followed = store.follows.getOrDefault(me.id, Set.of()).stream().map(store.users::get)
                .filter(u -> u != null).collect(Collectors.toList());
        return page(followed, u -> 0L, u -> organization(u, c), c, 10);
    }

    // ---------------------------------------------------------------- downloads and purchases

    private static String suffix(String file) {
        int dot = file.lastIndexOf('.');
        return dot < 0 ? "" : file.substring(dot + 1);
    }

    /**
     * A free work, an attachment, one's own work or a bought one gives its file. buy: a priced work
     * costs its price in the user's points; with too few points, or a work sold only by contact,
     * the answer is 10318.
     */
    private Object download(Ctx c, boolean buy) {
        User u = c.user();
        Work w = visibleWork(c, c.id("materialId"));
        long attachId = c.id("attachId");
        String file = w.file;
        if (attachId != 0) {
            file = w.attachments.stream().filter(a -> a.id == attachId).map(a -> a.file).findFirst()
                    .orElseThrow(() -> new ApiError(NOT_FOUND, "附件不存在"));
        }
        String purchase = u.id + ":" + w.id;
        boolean owned = w.empowerType == 1 || attachId != 0 || w.authorId == u.id || store.purchases.contains(purchase);
        if (buy && !owned) {
            if (w.empowerType != 2) throw new ApiError(PURCHASE_FAILED, "该作品需联系作者购买");
            if (u.points < w.price) {
                throw new ApiError(PURCHASE_FAILED, "积分不足：需要" + w.price + "积分，当前" + u.points + "积分");
            }
            u.points -= w.price;
            store.purchases.add(purchase);
            owned = true;
            BackendServer.LOG.info("user " + u.id + " bought work " + w.id + " for " + w.price + " points");
        }
        if (owned) store.downloads.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(w.id, System.currentTimeMillis());
        return Json.obj("demoUrl", c.url(w.demo), "materialUrl", owned ? c.url(file) : "", "suffix", suffix(file),
                "hasBuy", owned, "empowerPricePoint", w.price, "userPoint", u.points);
    }

    private Object demo(Ctx c) {
        Work w = visibleWork(c, c.id("materialId"));
        return Json.obj("demoUrl", c.url(w.demo), "materialUrl", "", "suffix", suffix(w.demo),
                "hasBuy", w.empowerType == 1, "empowerPricePoint", w.price,
                "userPoint", c.viewer == null ? 0 : c.viewer.points);
    }

    // ---------------------------------------------------------------- account

    private static boolean mobileOk(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** verType 6 log in, 3 forgotten password or check, 4 bind, 8 account deletion. */
    private Object sendCode(Ctx c) {
        String mobile = c.str("mobile");
        int verType = Json.integer(c.body, "verType", 0);
        if (mobile.isEmpty()) mobile = c.user().mobile;
        if (!mobileOk(mobile)) throw new ApiError(BAD_REQUEST, "请输入正确的手机号");
        if (verType == 3 && store.userByMobile(mobile) == null) throw new ApiError(NOT_FOUND, "该手机号未注册");
        if (verType == 8 && !mobile.equals(c.user().mobile)) throw new ApiError(NOT_ALLOWED, "请使用本账号绑定的手机号");
        Store.Code code = new Store.Code();
        code.code = String.format("%06d", random.nextInt(1_000_000));
        code.verType = verType;
        code.expires = System.currentTimeMillis() + 5 * 60_000L;
        store.codes.put(mobile, code);
        // The verification code is only written to the server log and no text message is sent,
        // unlike an SMS-code service, which delivers the code to the phone; signing in by code
        // here means reading it from this log line.
        BackendServer.LOG.info("SMS to " + mobile + " (verType " + verType + "): verification code " + code.code);
        return "验证码已发送";
    }

    private void checkCode(String mobile, String given, int... verTypes) {
        Store.Code code = store.codes.get(mobile);
        boolean typeOk = false;
        for (int t : verTypes) typeOk |= code != null && code.verType == t;
        if (!typeOk || System.currentTimeMillis() > code.expires || !code.code.equals(given)) {
            throw new ApiError(WRONG_CREDENTIALS, "验证码错误或已失效");
        }
        store.codes.remove(mobile);
    }

    private Object verifyCode(Ctx c) {
        String mobile = c.str("mobile");
        if (mobile.isEmpty()) mobile = c.user().mobile;
        checkCode(mobile, c.str("verCode"), Json.integer(c.body, "verType", 0));
        return "验证通过";
    }

    /** network.response.ResponseUserBody. */
    private Map<String, Object> userAnswer(User u, Ctx c, String token) {
        return Json.obj("userInfo", user(u, c, token), "shareInfo", appShare(c, u));
    }

    private Map<String, Object> login(User u, Ctx c) {
        String token = store.issueToken(u);
        BackendServer.LOG.info("user " + u.id + " signed in");
        return userAnswer(u, c, token);
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = store.newId();
        u.mobile = mobile;
        u.nickName = "用户" + mobile.substring(mobile.length() - 4);
        u.auditNickName = u.nickName;
        u.newUser = true;
        u.createTime = System.currentTimeMillis();
        store.users.put(u.id, u);
        return u;
    }

    private Object loginByCode(Ctx c) {
        String mobile = c.str("mobile");
        int verType = Json.integer(c.body, "verType", 0);
        if (mobile.isEmpty()) mobile = c.user().mobile;
        checkCode(mobile, c.str("verCode"), verType);
        User u = store.userByMobile(mobile);
        if (verType == 6) {
            return login(u != null ? u : newUser(mobile), c);
        }
        if (u == null) throw new ApiError(NOT_FOUND, "该手机号未注册");
        if (verType == 8) {
            if (c.user().id != u.id) throw new ApiError(NOT_ALLOWED, "请使用本账号绑定的手机号");
            u.cancelVerifiedUntil = System.currentTimeMillis() + 10 * 60_000L;
        }
        return login(u, c);
    }

    private String decryptPassword(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, store.passwordKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(WRONG_CREDENTIALS, "账号或密码错误");
        }
    }

    private Object loginByPassword(Ctx c) {
        String password = decryptPassword(c.str("pwd"));
        User u = store.userByMobile(c.str("mobile"));
        if (u == null || u.pwdHash == null || !u.pwdHash.equals(Store.sha256(u.pwdSalt + password))) {
            throw new ApiError(WRONG_CREDENTIALS, "账号或密码错误");
        }
        return login(u, c);
    }

    private Object resetPassword(Ctx c) {
        User u = c.user();
        String password = decryptPassword(c.str("pwd"));
        if (password.length() < 6 || password.length() > 20) throw new ApiError(BAD_REQUEST, "密码需为6-20位");
        u.pwdSalt = Long.toHexString(random.nextLong());
        u.pwdHash = Store.sha256(u.pwdSalt + password);
        return userAnswer(u, c, c.token);
    }

    /** The one-key login stand-in's token: "umverify:<mobile>". */
    private static String mobileOfVerToken(String token) {
        String mobile = token.startsWith("umverify:") ? token.substring("umverify:".length()) : "";
        if (!mobileOk(mobile)) throw new ApiError(WRONG_CREDENTIALS, "一键登录失败，请使用其他方式登录");
        return mobile;
    }

    private Object loginByOneClick(Ctx c) {
        // The number is taken straight from the token's text rather than exchanged with a one-key
        // login service, whose tokens carry no readable number; any token that is not "umverify:"
        // plus an 11-digit number starting with 1 is refused with 10301.
        String mobile = mobileOfVerToken(c.str("verToken"));
        User u = store.userByMobile(mobile);
        return login(u != null ? u : newUser(mobile), c);
    }

    /** 10305: the number is bound to [owner]; data holds that account as a ResponseUserBody. */
    private ApiError mobileTaken(User owner, Ctx c) {
        return new ApiError(MOBILE_TAKEN, "该手机号已绑定其他账号", Json.obj("userInfo", user(owner, c, null)));
    }

    /**
     * Binding a number: with a code (verType 4) or a one-key token. A number bound to another account
     * answers 10305 with that account in data; then isConfirm 1 moves the number to this account and 2
     * signs in to the other one. The one-key flow names this account by userId, as it runs signed out
     * (the app drops the login of an account with no number before it).
     */
    private Object bindMobile(Ctx c) {
        String verToken = c.str("verToken");
        int confirm = Json.integer(c.body, "isConfirm", 0);
        String mobile;
        if (!verToken.isEmpty()) {
            mobile = mobileOfVerToken(verToken);
            User owner = store.userByMobile(mobile);
            if (confirm == 2) {
                if (owner == null || owner.id != c.id("userId")) throw new ApiError(NOT_FOUND, "原账号不存在");
                return login(owner, c);
            }
            User me = store.users.get(c.id("userId"));
            if (me == null) throw new ApiError(NOT_FOUND, "账号不存在");
            if (owner != null && owner.id != me.id) {
                if (confirm == 0) throw mobileTaken(owner, c);
                owner.mobile = "";
            }
            me.mobile = mobile;
            return login(me, c);
        }
        User me = c.user();
        if (c.id("userId") != me.id) throw new ApiError(NOT_ALLOWED, "只能为本账号绑定手机号");
        mobile = c.str("mobile");
        checkCode(mobile, c.str("verCode"), 4, 6);
        User owner = store.userByMobile(mobile);
        if (owner != null && owner.id != me.id) throw mobileTaken(owner, c);
        me.mobile = mobile;
        return userAnswer(me, c, c.token);
    }

    private Object updateUser(Ctx c) {
        User u = c.user();
        if (Json.has(c.body, "nickName")) {
            String name = c.str("nickName");
            if (name.isEmpty() || name.codePointCount(0, name.length()) > 16) throw new ApiError(BAD_REQUEST, "昵称需为1-16个字");
            boolean taken = store.users.values().stream().anyMatch(o -> o.id != u.id && o.nickName.equals(name));
            if (taken) throw new ApiError(BAD_REQUEST, "该昵称已被使用");
            u.nickName = name;
            u.auditNickName = name;
            u.newUser = false;
        }
        if (Json.has(c.body, "profile")) {
            String profile = c.str("profile");
            if (profile.codePointCount(0, profile.length()) > 100) throw new ApiError(BAD_REQUEST, "简介不能超过100字");
            u.profile = profile;
        }
        if (Json.has(c.body, "contactInfo")) {
            String contact = c.str("contactInfo");
            if (contact.length() > 50) throw new ApiError(BAD_REQUEST, "联系方式不能超过50字");
            u.contactInfo = contact;
        }
        if (Json.has(c.body, "headImg")) {
            String key = c.str("headImg");
            if (!uploads.exists(key)) throw new ApiError(UPLOAD_ERROR, "头像文件未上传");
            u.headImg = key;
        }
        return userAnswer(u, c, c.token);
    }

    private Object logout(Ctx c) {
        c.user();
        store.tokens.remove(c.token);
        return null;
    }

    private Object checkCancellation(User u) {
        if (u.isOrg == 1) throw new ApiError(NOT_ALLOWED, "机构账号请联系客服注销");
        return null;
    }

    private Object logoff(Ctx c) {
        User u = c.user();
        checkCancellation(u);
        if (System.currentTimeMillis() > u.cancelVerifiedUntil) throw new ApiError(NOT_ALLOWED, "请先完成短信验证");
        store.deleteUser(u);
        BackendServer.LOG.info("user " + u.id + " deleted the account");
        return null;
    }

    private Object feedback(Ctx c) {
        String content = c.str("feedbackContent");
        int type = Json.integer(c.body, "feedbackType", 1);
        if (content.isEmpty()) throw new ApiError(BAD_REQUEST, "请填写反馈内容");
        long materialId = c.id("materialId");
        if (type == 2 && !store.works.containsKey(materialId)) throw new ApiError(NOT_FOUND, "举报的作品不存在");
        List<String> files = new ArrayList<>();
        for (JsonObject file : Json.objects(c.body, "ossFile")) {
            String key = Json.str(file, "ossName", "");
            if (!uploads.exists(key)) throw new ApiError(UPLOAD_ERROR, "图片未上传成功，请重试");
            files.add(key);
        }
        Store.Feedback f = new Store.Feedback();
        f.id = store.newId();
        f.userId = c.viewer == null ? null : c.viewer.id;
        f.type = type;
        f.content = content;
        f.files = files;
        f.materialId = materialId;
        f.time = System.currentTimeMillis();
        store.feedback.add(f);
        BackendServer.LOG.info("feedback " + f.id + " (type " + type + ", " + files.size() + " pictures)");
        return "已提交，感谢反馈";
    }

    private Object pushToken(Ctx c) {
        String token = c.str("deviceToken");
        if (token.isEmpty()) throw new ApiError(BAD_REQUEST, "deviceToken 为空");
        if (Json.bool(c.body, "removeToken", false)) store.pushTokens.remove(token);
        else store.pushTokens.put(token, c.viewer == null ? 0L : c.viewer.id);
        return "ok";
    }

    // ---------------------------------------------------------------- mine

    private Object myMessages(Ctx c) {
        User u = c.user();
        List<Message> list = store.messages.stream().filter(m -> m.userId == u.id)
                .sorted(Comparator.comparingLong((Message m) -> m.createTime).reversed()).collect(Collectors.toList());
        List<Message> shown = new ArrayList<>();
        Map<String, Object> page = page(list, m -> m.createTime, m -> {
            shown.add(m);
            return Json.obj("title", m.title, "summary", m.summary, "createTime", m.createTime,
                    "redDot", m.read ? "0" : "1", "objType", m.objType, "optType", m.optType, "objId", m.objId,
                    "linkType", m.linkType, "materialTitle", m.materialTitle,
                    "materialAbstractInfo", m.materialAbstractInfo);
        }, c, 10);
        shown.forEach(m -> m.read = true);
        return page;
    }

    private Object unread(Ctx c) {
        User u = c.user();
        return store.messages.stream().filter(m -> m.userId == u.id && !m.read).count();
    }

    private Object myWorks(Ctx c) {
        User u = c.user();
        return workPage(store.works.values().stream().filter(w -> w.authorId == u.id).collect(Collectors.toList()), c);
    }

    private Object myGroups(Ctx c) {
        User u = c.user();
        List<Group> list = store.groups.values().stream().filter(g -> g.ownerId == u.id)
                .sorted(Comparator.comparingLong((Group g) -> g.createTime).reversed()).collect(Collectors.toList());
        return page(list, g -> g.createTime, g -> groupCard(g, c), c, 20);
    }

    private Object myFavourites(Ctx c) {
        User u = c.user();
        return workPage(published().stream().filter(w -> w.favouredBy.contains(u.id)).collect(Collectors.toList()), c);
    }

    private Object myDownloads(Ctx c) {
        User u = c.user();
        Map<Long, Long> mine = store.downloads.getOrDefault(u.id, Map.of());
        List<Work> list = mine.keySet().stream().map(store.works::get).filter(w -> w != null)
                .sorted(Comparator.comparingLong((Work w) -> mine.get(w.id)).reversed()).collect(Collectors.toList());
        return page(list, w -> mine.get(w.id), w -> card(w, c), c, 10);
    }

    private Object deleteWork(Ctx c) {
        Work w = ownWork(c, c.id("materialId"));
        store.works.remove(w.id);
        store.comments.values().removeIf(cm -> cm.materialId == w.id);
        return null;
    }

    private Object deleteGroup(Ctx c) {
        Group g = ownGroup(c, c.id("groupId"));
        store.groups.remove(g.id);
        store.works.values().stream().filter(w -> w.groupId == g.id).forEach(w -> w.groupId = 0);
        return null;
    }

    private static String groupTitle(Ctx c) {
        String title = c.str("title");
        if (title.isEmpty() || title.codePointCount(0, title.length()) > 20) throw new ApiError(BAD_REQUEST, "合辑名称需为1-20个字");
        return title;
    }

    /** An edited collection goes back to audit. */
    private Object editGroup(Ctx c) {
        Group g = ownGroup(c, c.id("groupId"));
        g.title = groupTitle(c);
        g.abstractInfo = c.str("abstractInfo");
        g.auditStatus = Store.AUDIT_PENDING;
        g.auditMessage = "";
        g.createTime = System.currentTimeMillis();
        return null;
    }

    private Object addGroup(Ctx c) {
        User u = c.user();
        Group g = new Group();
        g.id = store.newId();
        g.ownerId = u.id;
        g.title = groupTitle(c);
        g.abstractInfo = c.str("abstractInfo");
        g.type = Json.integer(c.body, "type", Store.TYPE_IMAGE);
        g.channelId = c.id("channelId");
        g.createTime = System.currentTimeMillis();
        g.auditStatus = Store.AUDIT_PENDING;
        store.groups.put(g.id, g);
        return String.valueOf(g.id);
    }

    // ---------------------------------------------------------------- publishing

    private Object groupChoices(Ctx c) {
        User u = c.user();
        int type = Json.integer(c.body, "type", 0);
        List<Group> list = store.groups.values().stream()
                .filter(g -> g.ownerId == u.id && (type == 0 || g.type == type) && g.auditStatus != Store.AUDIT_REJECTED)
                .sorted(Comparator.comparingLong((Group g) -> g.createTime).reversed()).collect(Collectors.toList());
        return page(list, g -> 0L, g -> Json.obj("groupId", g.id, "title", g.title, "abstractInfo", g.abstractInfo), c, 10);
    }

    private Object joinableActivities(Ctx c) {
        List<Activity> open = store.activities.values().stream().filter(a -> a.openUpload && !ended(a))
                .collect(Collectors.toList());
        return page(open, a -> 0L, a -> Json.obj("activityId", a.id, "activityShowName", a.title, "activityName", a.title),
                c, 50);
    }

    private Map<Long, Long> tagUse() {
        Map<Long, Long> use = new HashMap<>();
        for (Work w : store.works.values()) for (Long t : w.tagIds) use.merge(t, 1L, Long::sum);
        return use;
    }

    /** Tags that contain the typed word, those that start with it first, then the most used. */
    private Object associateTags(Ctx c) {
        String word = c.str("beginWord").toLowerCase(Locale.ROOT);
        List<String> skip = Json.strings(c.body, "filterWords");
        if (word.isEmpty()) return List.of();
        Map<Long, Long> use = tagUse();
        return store.tags.entrySet().stream()
                .filter(e -> e.getValue().toLowerCase(Locale.ROOT).contains(word) && !skip.contains(e.getValue()))
                .sorted(Comparator.comparing((Map.Entry<Long, String> e) -> !e.getValue().toLowerCase(Locale.ROOT).startsWith(word))
                        .thenComparing(e -> -use.getOrDefault(e.getKey(), 0L)))
                .limit(10).map(Map.Entry::getValue).collect(Collectors.toList());
    }

    /** Tags used together with the given ones, most often first; with none of those, the most used. */
    private Object recommendTags(Ctx c) {
        List<String> given = Json.strings(c.body, "tags");
        Set<Long> givenIds = store.tags.entrySet().stream().filter(e -> given.contains(e.getValue()))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
        Map<Long, Long> score = new HashMap<>();
        for (Work w : store.works.values()) {
            boolean related = givenIds.isEmpty() || w.tagIds.stream().anyMatch(givenIds::contains);
            if (!related) continue;
            for (Long t : w.tagIds) if (!givenIds.contains(t)) score.merge(t, 1L, Long::sum);
        }
        return score.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .limit(8).map(e -> store.tags.get(e.getKey())).collect(Collectors.toList());
    }

    private Object uploadedImages(Ctx c) {
        List<String> urls = new ArrayList<>();
        for (String key : Json.strings(c.body, "imageUrls")) {
            String objectKey = uploads.keyOf(key);
            if (!uploads.exists(objectKey)) throw new ApiError(UPLOAD_ERROR, "图片未上传成功：" + key);
            urls.add(c.url(objectKey));
        }
        return urls;
    }

    private Object uploadedMaterial(Ctx c) {
        Work w = ownWork(c, c.id("materialId"));
        Group g = store.groups.get(w.groupId);
        Activity a = w.activityIds.stream().map(store.activities::get).filter(x -> x != null).findFirst().orElse(null);
        Map<String, Object> body = Json.obj("materialId", w.id, "type", w.type, "title", w.title,
                "abstractInfo", w.abstractInfo, "coverUrl", c.url(w.cover), "coverWidth", w.coverWidth,
                "coverHeight", w.coverHeight, "groupId", g == null ? 0 : g.id, "groupTitle", g == null ? null : g.title,
                "activityId", a == null ? 0 : a.id, "activityTitle", a == null ? null : a.title,
                "materialAuthor", w.materialAuthor, "materialTime", w.materialTime,
                "tagsItems", w.tagIds.stream().map(t -> Json.obj("tagId", t, "tagName", store.tags.get(t)))
                        .collect(Collectors.toList()));
        if (w.type == Store.TYPE_IMAGE) {
            body.put("pictureExtraInfo", Json.obj("imageWidth", w.coverWidth, "imageHeight", w.coverHeight,
                    "originSrc", w.file, "url", c.url(w.file)));
        } else if (w.type == Store.TYPE_VIDEO) {
            body.put("videoExtraInfo", Json.obj("videoId", w.videoId, "duration", w.duration, "fileUrl", c.url(w.file),
                    "width", w.coverWidth, "height", w.coverHeight, "name", w.title, "playUrl", c.url(w.file)));
        }
        return body;
    }

    private static String field(JsonObject item, JsonObject form, String key) {
        return Json.str(item, key, Json.str(form, key, "")).trim();
    }

    /**
     * The publish form: top-level type, channelId, isGroup/groupId, activityId and materialSubmitList,
     * one entry per work (materialId to edit one; pictureExtraInfo or videoExtraInfo with the uploaded
     * file; cover*, title, abstractInfo, authorName, tagNames, materialTime). The files must have
     * reached the server's OSS bucket or VOD. Each work waits for audit; the answer is their ids.
     */
    /** The pictures the AI page draws (Files.aiDrawPage), which can be published as they are. */
    private static final String DRAWN = "media/aidraw-";

    /** A URL of a picture the AI page drew, as its path; any other key or URL as it is. */
    private static String drawn(Ctx c, String keyOrUrl) {
        return keyOrUrl.startsWith(c.base + DRAWN) ? keyOrUrl.substring(c.base.length()) : keyOrUrl;
    }

    private Object publish(Ctx c) {
        User u = c.user();
        JsonObject form = c.body;
        List<JsonObject> items = Json.objects(form, "materialSubmitList");
        if (items.isEmpty()) items.add(form);
        List<String> ids = new ArrayList<>();
        for (JsonObject item : items) {
            long groupId = Json.lng(item, "groupId", Json.lng(form, "groupId", 0));
            if (groupId != 0) ownGroup(c, groupId);
            long activityId = Json.lng(item, "activityId", Json.lng(form, "activityId", 0));
            if (activityId != 0) {
                Activity a = activity(activityId);
                if (!a.openUpload || ended(a)) throw new ApiError(NOT_ALLOWED, "该活动已截止投稿");
            }
            long materialId = Json.lng(item, "materialId", 0);
            Work w = materialId != 0 ? ownWork(c, materialId) : new Work();
            JsonObject video = Json.object(item, "videoExtraInfo");
            JsonObject picture = Json.object(item, "pictureExtraInfo");
            if (video != null) {
                Uploads.Video v = uploads.uploadedVideo(u, Json.str(video, "videoId", ""));
                w.type = Store.TYPE_VIDEO;
                w.videoId = v.id;
                w.file = "vod/play/" + v.id + "." + v.extension();
                w.duration = v.durationMs / 1000;
            } else if (picture != null) {
                String key = drawn(c, uploads.keyOf(Json.str(picture, "originSrc", "")));
                if (!uploads.exists(key) && !key.startsWith(DRAWN)) throw new ApiError(UPLOAD_ERROR, "图片未上传成功，请重试");
                w.type = Store.TYPE_IMAGE;
                w.file = key;
            } else if (materialId == 0) {
                throw new ApiError(BAD_REQUEST, "请选择要发布的图片或视频");
            }
            String cover = drawn(c, uploads.keyOf(field(item, form, "coverUrl")));
            if (!cover.isEmpty()) {
                if (!uploads.exists(cover) && !cover.startsWith(DRAWN)) throw new ApiError(UPLOAD_ERROR, "封面未上传成功，请重试");
                w.cover = cover;
                w.coverWidth = Json.integer(item, "coverWidth", w.coverWidth);
                w.coverHeight = Json.integer(item, "coverHeight", w.coverHeight);
            } else if (w.cover.isEmpty()) {
                if (w.type != Store.TYPE_IMAGE) throw new ApiError(BAD_REQUEST, "请设置封面");
                w.cover = w.file;
                w.coverWidth = Json.integer(picture, "imageWidth", 0);
                w.coverHeight = Json.integer(picture, "imageHeight", 0);
            }
            w.title = field(item, form, "title");
            w.abstractInfo = field(item, form, "abstractInfo");
            w.materialAuthor = field(item, form, "authorName");
            long materialTime = Json.lng(item, "materialTime", Json.lng(form, "materialTime", 0));
            w.materialTime = materialTime > 0 ? materialTime : System.currentTimeMillis();
            List<String> tagNames = Json.strings(item, "tagNames");
            if (tagNames.isEmpty()) tagNames = Json.strings(form, "tagNames");
            w.tagIds.clear();
            for (String name : tagNames) {
                String tag = name.trim();
                if (tag.isEmpty() || w.tagIds.size() == 10) continue;
                long tagId = store.tags.entrySet().stream().filter(e -> e.getValue().equals(tag)).map(Map.Entry::getKey)
                        .findFirst().orElseGet(() -> {
                            long id = store.newId();
                            store.tags.put(id, tag);
                            return id;
                        });
                if (!w.tagIds.contains(tagId)) w.tagIds.add(tagId);
            }
            long channelId = Json.lng(form, "channelId", 0);
            if (channelId == 0) {
                JsonObject config = Json.object(store.config(), "uploadConfig");
                channelId = Json.lng(config, w.type == Store.TYPE_VIDEO ? "videoChannelId" : "picChannelId", 0);
            }
            w.channelId = channelId;
            w.groupId = groupId;
            if (activityId != 0) w.activityIds.add(activityId);
            w.empowerType = Json.integer(item, "empowerType", w.empowerType);
            w.price = w.empowerType == 2 ? Json.integer(item, "empowerPrice", w.price) : 0;
            w.auditStatus = Store.AUDIT_PENDING;
            w.auditMessage = "";
            w.publishTime = System.currentTimeMillis();
            if (w.id == 0) {
                w.id = store.newId();
                w.authorId = u.id;
                store.works.put(w.id, w);
            }
            ids.add(String.valueOf(w.id));
            BackendServer.LOG.info("user " + u.id + " submitted work " + w.id + " for audit");
        }
        return String.join(",", ids);
    }
}
