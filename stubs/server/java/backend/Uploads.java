// The backend stand-in's upload services, in place of Aliyun's: an OSS bucket (the PutObject and multipart
// calls the OSS Android SDK makes, checked against the short-lived credentials oss/getOssToken handed out,
// with the SDK's request signature) whose objects are then served by GET, and a VOD upload address (the
// VOD SDK stand-in PUTs the file with the upload auth) whose video info the app polls. Objects live in memory.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.AppApi.ApiError;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

/**
 * Keeps an in-memory OSS bucket and VOD video records, all touched under the store lock. ossToken
 * issues hour-long credentials, and checkSignature requires them for every OSS call except a plain
 * object GET or HEAD. vod accepts an upload PUT only when its Authorization matches the video's
 * auth, then reads the MP4's length and size, which videoInfo reports from then on.
 */
final class Uploads {
    static final String BUCKET = "ips-uploads";
    private static final long TOKEN_LIFE = 3_600_000L;
    /** The request parameters that are part of a signed OSS resource. */
    private static final List<String> SUB_RESOURCES = List.of("acl", "uploads", "location", "cors", "logging",
            "website", "referer", "lifecycle", "delete", "append", "tagging", "objectMeta", "uploadId", "partNumber",
            "security-token", "position", "img", "style", "styleName", "replication", "replicationProgress",
            "replicationLocation", "cname", "bucketInfo", "comp", "qos", "live", "status", "vod", "startTime",
            "endTime", "symlink", "x-oss-process", "response-content-type", "response-content-language",
            "response-expires", "response-cache-control", "response-content-disposition",
            "response-content-encoding", "udf", "sequential");

    static final class StoredObject {
        byte[] bytes;
        String contentType;
        String etag;
        long time;
    }

    private static final class Credentials {
        String id;
        String secret;
        String token;
        long expires;
    }

    private static final class Multipart {
        String key;
        String contentType;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
    }

    static final class Video {
        String id;
        long userId;
        String fileName;
        String title;
        String auth;
        byte[] bytes;
        int durationMs;
        int width;
        int height;
        boolean transcoded;

        String extension() {
            int dot = fileName.lastIndexOf('.');
            return dot < 0 ? "mp4" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<String, Credentials> credentials = new HashMap<>();
    private final Map<String, Multipart> multiparts = new HashMap<>();
    private final Map<String, Video> videos = new HashMap<>();

    Uploads(Store store) {
        this.store = store;
    }

    private String randomText(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** An object key, also from the URL the server gave for it. */
    String keyOf(String keyOrUrl) {
        if (keyOrUrl == null) return "";
        int at = keyOrUrl.indexOf("/" + BUCKET + "/");
        return at >= 0 && keyOrUrl.startsWith("http") ? keyOrUrl.substring(at + BUCKET.length() + 2) : keyOrUrl;
    }

    boolean exists(String key) {
        synchronized (store) {
            return key != null && objects.containsKey(key);
        }
    }

    // ---------------------------------------------------------------- the JSON side (under the store lock)

    /** data.OssToken: STS-like credentials for an hour, the bucket and the folder for the user's files. */
    Object ossToken(String base, User user) {
        Credentials c = new Credentials();
        c.id = "STS." + randomText(12);
        c.secret = randomText(24);
        c.token = randomText(48);
        c.expires = System.currentTimeMillis() + TOKEN_LIFE;
        credentials.put(c.id, c);
        String endpoint = base.substring(0, base.indexOf('/', "http://".length()));
        return Json.obj("bucketName", BUCKET, "endpoint", endpoint,
                "objectKey", "ipshanghai/" + (user == null ? "guest" : String.valueOf(user.id)),
                "credentials", Json.obj("accessKeyId", c.id, "accessKeySecret", c.secret,
                        "expiration", DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(c.expires)),
                        "securityToken", c.token));
    }

    Object createVideo(String base, User user, String fileName, String title) {
        if (!fileName.toLowerCase(Locale.ROOT).matches(".+\\.(mp4|mov|m4v|3gp|mkv|avi)")) {
            throw new ApiError(AppApi.BAD_REQUEST, "不支持的视频格式");
        }
        Video v = new Video();
        v.id = randomText(12).replace("-", "x").replace("_", "y");
        v.userId = user.id;
        v.fileName = fileName;
        v.title = title;
        v.auth = randomText(32);
        videos.put(v.id, v);
        return Json.obj("videoId", v.id, "uploadAddress", base + "vod/upload/" + v.id, "uploadAuth", v.auth);
    }

    private Video ownVideo(User user, String videoId) {
        Video v = videos.get(videoId);
        if (v == null || v.userId != user.id) throw new ApiError(AppApi.NOT_FOUND, "视频不存在");
        return v;
    }

    /** data.VideoInfoBody: "Uploading" until the file has arrived, then "Normal" with its length and size. */
    Object videoInfo(String base, User user, String videoId) {
        Video v = ownVideo(user, videoId);
        boolean uploaded = v.bytes != null;
        return Json.obj("mezzanine", Json.obj("duration", String.valueOf(v.durationMs / 1000.0), "fileName", v.fileName,
                "fileURL", uploaded ? base + "vod/play/" + v.id + "." + v.extension() : "", "height", v.height,
                "videoId", v.id, "width", v.width, "status", uploaded ? "Normal" : "Uploading"));
    }

    Object transcode(User user, String videoId) {
        Video v = ownVideo(user, videoId);
        if (v.bytes == null) throw new ApiError(AppApi.UPLOAD_ERROR, "视频尚未上传完成");
        // Transcoding finishes at once here, and nothing happens to the bytes; in real VOD,
        // transcoding is an asynchronous job that takes time to complete.
        v.transcoded = true;
        return Json.obj("jobId", v.id + "-transcode");
    }

    Video uploadedVideo(User user, String videoId) {
        Video v = ownVideo(user, videoId);
        if (v.bytes == null) throw new ApiError(AppApi.UPLOAD_ERROR, "视频未上传完成，请稍后再试");
        return v;
    }

    // ---------------------------------------------------------------- VOD over HTTP

    Reply vod(Request r) {
        synchronized (store) {
            Matcher upload = Pattern.compile("/vod/upload/([^/]+)").matcher(r.path);
            if ("PUT".equals(r.method) && upload.matches()) {
                Video v = videos.get(upload.group(1));
                if (v == null) return Reply.text(404, "application/json", "{\"Code\":\"VideoNotFound\"}");
                if (!v.auth.equals(r.header("Authorization"))) {
                    return Reply.text(403, "application/json", "{\"Code\":\"InvalidUploadAuth\"}");
                }
                v.bytes = r.body;
                int[] info = Mp4.info(r.body);
                v.durationMs = info[0];
                v.width = info[1];
                v.height = info[2];
                BackendServer.LOG.info("video " + v.id + " uploaded, " + r.body.length + " bytes");
                return Reply.text(200, "application/json", "{\"VideoId\":\"" + v.id + "\"}");
            }
            Matcher play = Pattern.compile("/vod/play/([^/.]+)\\.\\w+").matcher(r.path);
            if (("GET".equals(r.method) || "HEAD".equals(r.method)) && play.matches()) {
                Video v = videos.get(play.group(1));
                if (v == null || v.bytes == null) return Reply.text(404, "text/plain", "no such video");
                return new Reply(200, "video/" + v.extension(), v.bytes);
            }
            return Reply.text(404, "text/plain", "not found");
        }
    }

    // ---------------------------------------------------------------- OSS over HTTP

    private static Reply ossError(int status, String code, String message) {
        return Reply.text(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + Long.toHexString(System.nanoTime())
                + "</RequestId><HostId>" + BUCKET + "</HostId></Error>")
                .header("x-oss-request-id", Long.toHexString(System.nanoTime()));
    }

    private static Reply xml(String body) {
        return Reply.text(200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body)
                .header("x-oss-request-id", Long.toHexString(System.nanoTime()));
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Reply oss(Request r) {
        synchronized (store) {
            String path = r.path.substring(1);
            // Path-style (/bucket/key) or a host of its own (/key).
            String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
            // Object GET and HEAD skip the signature check, so every stored object reads as if the
            // bucket were public-read; a private OSS bucket answers 403 to such a request without
            // a valid signature.
            if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
                if (!r.query.containsKey("uploadId")) {
                    StoredObject o = objects.get(key);
                    if (o == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
                    return new Reply(200, o.contentType, o.bytes).header("ETag", "\"" + o.etag + "\"");
                }
            }
            Reply refused = checkSignature(r, key);
            if (refused != null) return refused;
            String uploadId = r.query.get("uploadId");
            if ("PUT".equals(r.method) && uploadId == null) {
                StoredObject o = store(key, r.body, r.header("Content-Type"));
                return new Reply(200, null, new byte[0]).header("ETag", "\"" + o.etag + "\"")
                        .header("x-oss-request-id", Long.toHexString(System.nanoTime()));
            }
            if ("POST".equals(r.method) && r.query.containsKey("uploads")) {
                Multipart m = new Multipart();
                m.key = key;
                m.contentType = r.header("Content-Type");
                String id = randomText(16);
                multiparts.put(id, m);
                return xml("<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                        + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
            }
            Multipart m = uploadId == null ? null : multiparts.get(uploadId);
            if (uploadId != null && (m == null || !m.key.equals(key))) {
                return ossError(404, "NoSuchUpload", "The specified upload does not exist.");
            }
            if ("PUT".equals(r.method) && m != null) {
                int part = Integer.parseInt(r.query.getOrDefault("partNumber", "0"));
                if (part < 1 || part > 10000) return ossError(400, "InvalidArgument", "Part number must be 1 to 10000.");
                m.parts.put(part, r.body);
                return new Reply(200, null, new byte[0]).header("ETag", "\"" + md5Hex(r.body) + "\"")
                        .header("x-oss-request-id", Long.toHexString(System.nanoTime()));
            }
            if ("GET".equals(r.method) && m != null) {
                StringBuilder parts = new StringBuilder();
                // Each part's LastModified is the time of this listing, not the time the part
                // arrived, unlike OSS, which reports when each part was uploaded.
                m.parts.forEach((n, bytes) -> parts.append("<Part><PartNumber>").append(n)
                        .append("</PartNumber><LastModified>").append(Instant.now()).append("</LastModified><ETag>\"")
                        .append(md5Hex(bytes)).append("\"</ETag><Size>").append(bytes.length).append("</Size></Part>"));
                return xml("<ListPartsResult><Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key><UploadId>" + uploadId
                        + "</UploadId><PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>"
                        + (m.parts.isEmpty() ? 0 : m.parts.lastKey()) + "</NextPartNumberMarker><MaxParts>1000</MaxParts>"
                        + "<IsTruncated>false</IsTruncated>" + parts + "</ListPartsResult>");
            }
            // The completion is not checked for ascending part order or part size; real OSS
            // rejects an out-of-order list, and any part but the last under 100 KB.
            if ("POST".equals(r.method) && m != null) {
                // The parts named in the completion, in order, each with the ETag its upload answered.
                Matcher listed = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([0-9A-Fa-f]+)\"?</ETag>")
                        .matcher(r.bodyText());
                java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
                while (listed.find()) {
                    byte[] bytes = m.parts.get(Integer.parseInt(listed.group(1)));
                    if (bytes == null || !md5Hex(bytes).equalsIgnoreCase(listed.group(2))) {
                        return ossError(400, "InvalidPart", "One or more of the specified parts could not be found.");
                    }
                    whole.write(bytes, 0, bytes.length);
                }
                multiparts.remove(uploadId);
                // The ETag is the MD5 of the whole joined content; real OSS gives a multipart
                // object an ETag that is not the content MD5 and ends in a dash and the part
                // count.
                StoredObject o = store(key, whole.toByteArray(), m.contentType);
                return xml("<CompleteMultipartUploadResult><Location>/" + BUCKET + "/" + key + "</Location><Bucket>"
                        + BUCKET + "</Bucket><Key>" + key + "</Key><ETag>\"" + o.etag + "\"</ETag>"
                        + "</CompleteMultipartUploadResult>");
            }
            if ("DELETE".equals(r.method)) {
                if (m != null) multiparts.remove(uploadId);
                else objects.remove(key);
                return new Reply(204, null, new byte[0]);
            }
            return ossError(405, "MethodNotAllowed", "The specified method is not allowed.");
        }
    }

    private StoredObject store(String key, byte[] bytes, String contentType) {
        StoredObject o = new StoredObject();
        o.bytes = bytes;
        o.contentType = contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType;
        o.etag = md5Hex(bytes);
        o.time = System.currentTimeMillis();
        objects.put(key, o);
        BackendServer.LOG.info("OSS object " + key + " stored, " + bytes.length + " bytes");
        return o;
    }

    /** OSS request signing (v1): HMAC-SHA1 with the handed-out secret over the request's canonical form. */
    private Reply checkSignature(Request r, String key) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return ossError(403, "AccessDenied", "You have no right to access this object.");
        }
        String id = auth.substring(4, auth.lastIndexOf(':'));
        String signature = auth.substring(auth.lastIndexOf(':') + 1);
        Credentials c = credentials.get(id);
        if (c == null || System.currentTimeMillis() > c.expires) {
            return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist or has expired.");
        }
        if (!c.token.equals(r.header("x-oss-security-token"))) {
            return ossError(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        r.headers.forEach((name, value) -> {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.startsWith("x-oss-")) ossHeaders.put(lower, value.trim());
        });
        StringBuilder canonical = new StringBuilder();
        // The Date header only enters the signed string; OSS refuses a request whose Date is more
        // than 15 minutes from server time, but no clock check is made here.
        canonical.append(r.method).append('\n')
                .append(nonNull(r.header("Content-MD5"))).append('\n')
                .append(nonNull(r.header("Content-Type"))).append('\n')
                .append(nonNull(r.header("Date"))).append('\n');
        ossHeaders.forEach((name, value) -> canonical.append(name).append(':').append(value).append('\n'));
        canonical.append('/').append(BUCKET).append('/').append(key);
        List<String> params = new ArrayList<>();
        new TreeMap<>(r.query).forEach((name, value) -> {
            if (SUB_RESOURCES.contains(name)) params.add(value.isEmpty() ? name : name + "=" + value);
        });
        if (!params.isEmpty()) canonical.append('?').append(String.join("&", params));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(c.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(
                    mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
            if (!expected.equals(signature)) {
                BackendServer.LOG.warning("OSS signature mismatch for: " + canonical.toString().replace("\n", "\\n"));
                return ossError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match.");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** Reads an MP4's length (ms) and its first video track's size from the moov box. */
    static final class Mp4 {
        static int[] info(byte[] data) {
            int[] info = new int[3];
            walk(data, 0, data.length, info);
            return info;
        }

        private static long u32(byte[] d, int at) {
            return ((d[at] & 0xFFL) << 24) | ((d[at + 1] & 0xFFL) << 16) | ((d[at + 2] & 0xFFL) << 8) | (d[at + 3] & 0xFFL);
        }

        private static void walk(byte[] d, int from, int to, int[] info) {
            int at = from;
            while (at + 8 <= to) {
                long size = u32(d, at);
                String type = new String(d, at + 4, 4, StandardCharsets.ISO_8859_1);
                if (size < 8 || at + size > to) return;
                int body = at + 8;
                switch (type) {
                    case "moov":
                    case "trak":
                        walk(d, body, (int) (at + size), info);
                        break;
                    case "mvhd": {
                        boolean v1 = d[body] == 1;
                        long timescale = u32(d, body + (v1 ? 20 : 12));
                        long duration = v1 ? (u32(d, body + 24) << 32) | u32(d, body + 28) : u32(d, body + 16);
                        if (timescale > 0) info[0] = (int) (duration * 1000 / timescale);
                        break;
                    }
                    case "tkhd": {
                        int w = (int) (u32(d, (int) (at + size) - 8) >> 16), h = (int) (u32(d, (int) (at + size) - 4) >> 16);
                        if (info[1] == 0 && w > 0) {
                            info[1] = w;
                            info[2] = h;
                        }
                        break;
                    }
                    default:
                        break;
                }
                at += (int) size;
            }
        }
    }
}
