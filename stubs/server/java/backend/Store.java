// The backend stand-in's state, kept in memory and seeded from stubs/server/seed.json at start: users and
// their tokens, works, tags, collections (groups), channels, events (activities) with tabs and entry nodes,
// comments, likes, favourites, follows, votes, purchases, downloads, messages, daily cards, ads, the start-up
// config, SMS codes, uploads. Times in the seed are offsets from the start, so the data stays current.
// Every reader and writer holds the store's lock.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    static final int TYPE_VIDEO = 1, TYPE_IMAGE = 2, TYPE_AUDIO = 3, TYPE_ESSAY = 5, TYPE_ACTIVITY = 6;
    static final int AUDIT_PENDING = 1, AUDIT_PASSED = 2, AUDIT_REJECTED = 3;
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;

    static final class User {
        long id;
        String mobile;
        String nickName;
        String auditNickName;
        String headImg;
        String profile = "";
        String contactInfo = "";
        String ipPlace = "";
        int isOrg;
        boolean disabled;
        boolean newUser;
        String pwdSalt;
        String pwdHash;
        int points;
        long createTime;
        /** Until when a type-8 code check lets this user delete the account. */
        long cancelVerifiedUntil;
    }

    static final class Attachment {
        long id;
        String name;
        String file;
    }

    static final class Work {
        long id;
        long authorId;
        int type;
        String title = "";
        String abstractInfo = "";
        String cover = "";
        int coverWidth;
        int coverHeight;
        List<Long> tagIds = new ArrayList<>();
        long groupId;
        long channelId;
        Set<Long> activityIds = new LinkedHashSet<>();
        int empowerType = 1;
        int price;
        String file = "";
        String demo = "";
        String videoId = "";
        int duration;
        String content = "";
        List<Attachment> attachments = new ArrayList<>();
        String materialAuthor = "";
        long materialTime;
        long publishTime;
        int auditStatus = AUDIT_PASSED;
        String auditMessage = "";
        boolean top;
        boolean keyPoint;
        Set<String> likers = new HashSet<>();
        int baseLikes;
        Set<Long> favouredBy = new LinkedHashSet<>();
    }

    static final class Group {
        long id;
        long ownerId;
        String title = "";
        String abstractInfo = "";
        int type;
        long channelId;
        String cover = "";
        long createTime;
        int auditStatus = AUDIT_PASSED;
        String auditMessage = "";
        Set<Long> favouredBy = new LinkedHashSet<>();
    }

    static final class Comment {
        long id;
        long materialId;
        long userId;
        long parentId;
        long quoteId;
        String content;
        int floor;
        long time;
        Set<String> likers = new HashSet<>();
    }

    static final class Channel {
        long id;
        String title;
        String titleEn;
        int forwardType;
        int resType;
        String picCard;
        String picTop;
        /** "works" or "activities". */
        String kind;
    }

    static final class Node {
        long id;
        String name;
        String nameEn;
        List<Long> materialIds = new ArrayList<>();
        /** Works that join the event through publishing are listed here too. */
        boolean entries;
    }

    static final class Tab {
        long id;
        long activityId;
        String title;
        String titleEn;
        String tabType;
        int showContent;
        String content = "";
        List<Attachment> attachments = new ArrayList<>();
        List<Node> nodes = new ArrayList<>();
    }

    static final class Activity {
        long id;
        String title;
        String subTitle;
        String cover;
        long channelId;
        long publishTime;
        long deadline;
        boolean openUpload;
        boolean openVote;
        List<Tab> tabs = new ArrayList<>();
        /** materialId -> the users who voted for it. */
        Map<Long, Set<Long>> votes = new HashMap<>();
    }

    static final class DailySign {
        LocalDate date;
        String authorName;
        List<String> abstractInfo = new ArrayList<>();
        String abstractInfoColor;
        String shareBtnColor;
        /** The colour of its generated images. */
        String image;
    }

    static final class Message {
        long id;
        long userId;
        String title;
        String summary;
        long createTime;
        boolean read;
        int objType;
        int optType;
        long objId;
        int linkType;
        String materialTitle = "";
        String materialAbstractInfo = "";
    }

    static final class Code {
        String code;
        int verType;
        long expires;
    }

    static final class Feedback {
        long id;
        Long userId;
        int type;
        String content;
        List<String> files;
        long materialId;
        long time;
    }

    final long startTime = System.currentTimeMillis();
    final LocalDate startDate = LocalDate.now();
    final AtomicLong ids = new AtomicLong(100_000);
    final JsonObject seed;
    final PrivateKey passwordKey;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Work> works = new LinkedHashMap<>();
    final Map<Long, String> tags = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Channel> channels = new LinkedHashMap<>();
    final Map<Long, Activity> activities = new LinkedHashMap<>();
    final TreeMap<LocalDate, DailySign> dailySigns = new TreeMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Long, Set<Long>> follows = new HashMap<>();
    final Set<String> purchases = new HashSet<>();
    /** userId -> materialId -> when it was last downloaded. */
    final Map<Long, Map<Long, Long>> downloads = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Long> pushTokens = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();

    private Store(JsonObject seed) throws Exception {
        this.seed = seed;
        byte[] key = Base64.getDecoder().decode(Json.str(seed, "passwordKey", ""));
        this.passwordKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
    }

    static Store load(Path seedFile) throws IOException {
        try {
            Store store = new Store(Json.parse(java.nio.file.Files.readString(seedFile, StandardCharsets.UTF_8)));
            store.mediaDir = seedFile.toAbsolutePath().getParent().resolve("media");
            store.fill();
            return store;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("bad seed " + seedFile + ": " + e, e);
        }
    }

    /** Where the seed's recorded media (the clip) are. */
    Path mediaDir;

    long newId() {
        return ids.incrementAndGet();
    }

    JsonObject config() {
        JsonObject config = Json.object(seed, "config");
        return config != null ? config : new JsonObject();
    }

    private long at(JsonObject o, String hoursKey) {
        return startTime + (long) (Json.lng(o, hoursKey, 0) * HOUR);
    }

    private void fill() {
        for (JsonObject o : Json.objects(seed, "users")) {
            User u = new User();
            u.id = Json.lng(o, "userId", 0);
            u.mobile = Json.str(o, "mobile", "");
            u.nickName = Json.str(o, "nickName", "");
            u.auditNickName = Json.str(o, "auditNickName", u.nickName);
            u.headImg = Json.str(o, "headImg", "");
            u.profile = Json.str(o, "profile", "");
            u.contactInfo = Json.str(o, "contactInfo", "");
            u.ipPlace = Json.str(o, "ipPlace", "");
            u.isOrg = Json.integer(o, "isOrg", 0);
            u.disabled = Json.bool(o, "disable", false);
            JsonObject pwd = Json.object(o, "password");
            if (pwd != null) {
                u.pwdSalt = Json.str(pwd, "salt", "");
                u.pwdHash = Json.str(pwd, "sha256", "");
            }
            u.createTime = at(o, "createdAtHours");
            users.put(u.id, u);
        }
        for (JsonObject o : Json.objects(seed, "tags")) tags.put(Json.lng(o, "tagId", 0), Json.str(o, "tagName", ""));
        for (JsonObject o : Json.objects(seed, "channels")) {
            Channel c = new Channel();
            c.id = Json.lng(o, "channelId", 0);
            c.title = Json.str(o, "title", "");
            c.titleEn = Json.str(o, "titleEn", "");
            c.forwardType = Json.integer(o, "forwardType", 6);
            c.resType = Json.integer(o, "channelResType", 0);
            c.picCard = Json.str(o, "picCard", "");
            c.picTop = Json.str(o, "picChannelTop", "");
            c.kind = Json.str(o, "kind", "works");
            channels.put(c.id, c);
        }
        for (JsonObject o : Json.objects(seed, "groups")) {
            Group g = new Group();
            g.id = Json.lng(o, "groupId", 0);
            g.ownerId = Json.lng(o, "ownerId", 0);
            g.title = Json.str(o, "title", "");
            g.abstractInfo = Json.str(o, "abstractInfo", "");
            g.type = Json.integer(o, "type", TYPE_IMAGE);
            g.channelId = Json.lng(o, "channelId", 0);
            g.cover = Json.str(o, "coverUrl", "");
            g.createTime = at(o, "createdAtHours");
            groups.put(g.id, g);
        }
        for (JsonObject o : Json.objects(seed, "works")) {
            Work w = new Work();
            w.id = Json.lng(o, "materialId", 0);
            w.authorId = Json.lng(o, "authorId", 0);
            w.type = Json.integer(o, "materialType", TYPE_IMAGE);
            w.title = Json.str(o, "title", "");
            w.abstractInfo = Json.str(o, "abstractInfo", "");
            w.cover = Json.str(o, "cover", "");
            w.coverWidth = Json.integer(o, "coverWidth", 0);
            w.coverHeight = Json.integer(o, "coverHeight", 0);
            w.tagIds.addAll(Json.longs(o, "tagIds"));
            w.groupId = Json.lng(o, "groupId", 0);
            w.channelId = Json.lng(o, "channelId", 0);
            w.activityIds.addAll(Json.longs(o, "activityIds"));
            w.empowerType = Json.integer(o, "empowerType", 1);
            w.price = Json.integer(o, "price", 0);
            w.file = Json.str(o, "file", "");
            w.demo = Json.str(o, "demo", "");
            w.duration = Json.integer(o, "duration", 0);
            w.content = Json.str(o, "content", "");
            for (JsonObject a : Json.objects(o, "attachments")) w.attachments.add(attachment(a));
            w.materialAuthor = Json.str(o, "materialAuthor", "");
            w.publishTime = at(o, "publishedAtHours");
            w.materialTime = w.publishTime;
            w.top = Json.bool(o, "top", false);
            w.keyPoint = Json.bool(o, "keyPoint", false);
            w.baseLikes = Json.integer(o, "otherLikes", 0);
            for (Long liker : Json.longs(o, "likedBy")) w.likers.add("u" + liker);
            w.favouredBy.addAll(Json.longs(o, "favouredBy"));
            works.put(w.id, w);
        }
        for (JsonObject o : Json.objects(seed, "activities")) {
            Activity a = new Activity();
            a.id = Json.lng(o, "activityId", 0);
            a.title = Json.str(o, "title", "");
            a.subTitle = Json.str(o, "subTitle", "");
            a.cover = Json.str(o, "cover", "");
            a.channelId = Json.lng(o, "channelId", 0);
            a.publishTime = at(o, "publishedAtHours");
            a.deadline = at(o, "deadlineAtHours");
            a.openUpload = Json.bool(o, "openUpload", false);
            a.openVote = Json.bool(o, "openVote", false);
            for (JsonObject t : Json.objects(o, "tabs")) {
                Tab tab = new Tab();
                tab.id = Json.lng(t, "tabId", 0);
                tab.activityId = a.id;
                tab.title = Json.str(t, "tabTitle", "");
                tab.titleEn = Json.str(t, "tabTitleEn", "");
                tab.tabType = Json.str(t, "tabType", "");
                tab.showContent = Json.integer(t, "showContent", 0);
                tab.content = Json.str(t, "content", "");
                for (JsonObject att : Json.objects(t, "attachments")) tab.attachments.add(attachment(att));
                for (JsonObject n : Json.objects(t, "nodes")) {
                    Node node = new Node();
                    node.id = Json.lng(n, "nodeId", 0);
                    node.name = Json.str(n, "nodeName", "");
                    node.nameEn = Json.str(n, "nodeNameEn", "");
                    node.materialIds.addAll(Json.longs(n, "materialIds"));
                    node.entries = Json.bool(n, "entries", false);
                    tab.nodes.add(node);
                }
                a.tabs.add(tab);
            }
            activities.put(a.id, a);
        }
        for (JsonObject o : Json.objects(seed, "comments")) {
            Comment c = new Comment();
            c.id = Json.lng(o, "commentId", 0);
            c.materialId = Json.lng(o, "materialId", 0);
            c.userId = Json.lng(o, "userId", 0);
            c.parentId = Json.lng(o, "parentId", 0);
            c.quoteId = Json.lng(o, "quoteId", 0);
            c.content = Json.str(o, "content", "");
            c.time = at(o, "atHours");
            c.floor = c.parentId == 0 ? nextFloor(c.materialId) : comments.get(c.parentId).floor;
            comments.put(c.id, c);
        }
        for (JsonObject o : Json.objects(seed, "follows")) {
            follows.computeIfAbsent(Json.lng(o, "userId", 0), k -> new LinkedHashSet<>()).addAll(Json.longs(o, "follows"));
        }
        for (JsonObject o : Json.objects(seed, "dailySigns")) {
            DailySign d = new DailySign();
            d.date = startDate.plusDays(Json.lng(o, "dayOffset", 0));
            d.authorName = Json.str(o, "authorName", "");
            d.abstractInfo.addAll(Json.strings(o, "abstractInfo"));
            d.abstractInfoColor = Json.str(o, "abstractInfoColor", "#333333");
            d.shareBtnColor = Json.str(o, "shareBtnColor", "#ffffff");
            d.image = Json.str(o, "color", "#888888");
            dailySigns.put(d.date, d);
        }
        for (JsonObject o : Json.objects(seed, "messages")) {
            Message m = new Message();
            m.id = newId();
            m.userId = Json.lng(o, "userId", 0);
            m.objType = Json.integer(o, "objType", 1);
            m.optType = Json.integer(o, "optType", 1);
            m.objId = Json.lng(o, "objId", 0);
            m.createTime = at(o, "atHours");
            fillMessage(m, Json.str(o, "summary", ""));
            messages.add(m);
        }
    }

    private static Attachment attachment(JsonObject o) {
        Attachment a = new Attachment();
        a.id = Json.lng(o, "attachId", 0);
        a.name = Json.str(o, "name", "");
        a.file = Json.str(o, "file", "");
        return a;
    }

    int nextFloor(long materialId) {
        int floor = 0;
        for (Comment c : comments.values()) if (c.materialId == materialId && c.parentId == 0) floor = Math.max(floor, c.floor);
        return floor + 1;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    User userOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    int likeCount(Work w) {
        return w.baseLikes + w.likers.size();
    }

    /** The forward type (the app's route code) of a work type, an event or a collection, from the seed. */
    int forwardType(String kind) {
        JsonObject types = Json.object(config(), "forwardTypes");
        return types == null ? 0 : Json.integer(types, kind, 0);
    }

    /** Audits wait for a reviewer: here a fixed delay, then a rejection for a blocked word, else a pass. */
    void runAudits() {
        long now = System.currentTimeMillis();
        long delay = Json.lng(config(), "auditDelaySeconds", 60) * 1000L;
        for (Work w : works.values()) {
            if (w.auditStatus == AUDIT_PENDING && now - w.publishTime >= delay) {
                String word = blockedWord(w.title + " " + w.abstractInfo);
                w.auditStatus = word == null ? AUDIT_PASSED : AUDIT_REJECTED;
                w.auditMessage = word == null ? "" : "含有不宜发布的内容：" + word;
                if (word == null) w.publishTime = now;
                message(w.authorId, 1, word == null ? 1 : 2, w.id, w.auditMessage);
            }
        }
        for (Group g : groups.values()) {
            if (g.auditStatus == AUDIT_PENDING && now - g.createTime >= delay) {
                String word = blockedWord(g.title + " " + g.abstractInfo);
                g.auditStatus = word == null ? AUDIT_PASSED : AUDIT_REJECTED;
                g.auditMessage = word == null ? "" : "含有不宜发布的内容：" + word;
                message(g.ownerId, 2, word == null ? 3 : 4, g.id, g.auditMessage);
            }
        }
    }

    private String blockedWord(String text) {
        for (String word : Json.strings(config(), "blockedWords")) if (text.contains(word)) return word;
        return null;
    }

    private void message(long userId, int objType, int optType, long objId, String reason) {
        Message m = new Message();
        m.id = newId();
        m.userId = userId;
        m.objType = objType;
        m.optType = optType;
        m.objId = objId;
        m.createTime = System.currentTimeMillis();
        fillMessage(m, reason);
        messages.add(m);
    }

    private void fillMessage(Message m, String reason) {
        boolean passed = m.optType == 1 || m.optType == 3;
        if (m.objType == 1) {
            Work w = works.get(m.objId);
            m.title = passed ? "作品审核通过" : "作品审核未通过";
            m.materialTitle = w == null ? "" : w.title;
            m.materialAbstractInfo = w == null ? "" : w.abstractInfo;
            m.linkType = w == null ? 0 : forwardType(String.valueOf(w.type));
            m.summary = passed ? "你的作品《" + m.materialTitle + "》已发布" : "你的作品《" + m.materialTitle + "》未通过审核：" + reason;
        } else {
            Group g = groups.get(m.objId);
            m.title = passed ? "合辑审核通过" : "合辑审核未通过";
            m.materialTitle = g == null ? "" : g.title;
            m.materialAbstractInfo = g == null ? "" : g.abstractInfo;
            m.linkType = g == null ? 0 : forwardType("group" + g.type);
            m.summary = passed ? "你的合辑《" + m.materialTitle + "》已发布" : "你的合辑《" + m.materialTitle + "》未通过审核：" + reason;
        }
    }

    /** Drops a user and everything that is theirs alone. */
    void deleteUser(User user) {
        users.remove(user.id);
        tokens.values().removeIf(id -> id == user.id);
        works.values().removeIf(w -> w.authorId == user.id);
        groups.values().removeIf(g -> g.ownerId == user.id);
        comments.values().removeIf(c -> c.userId == user.id || !works.containsKey(c.materialId));
        messages.removeIf(m -> m.userId == user.id);
        follows.remove(user.id);
        follows.values().forEach(set -> set.remove(user.id));
        downloads.remove(user.id);
        purchases.removeIf(p -> p.startsWith(user.id + ":"));
        pushTokens.values().removeIf(id -> id == user.id);
        codes.remove(user.mobile);
    }
}
