/*
 * Routes objects to Android logcat through a single print path. Each public level method passes a
 * level, tag and object to print. print builds a tag naming the calling source file and turns the
 * object into text: a Throwable's stack trace, pretty-printed JSON or XML, or toString. It then
 * emits that text line by line, in chunks of at most MAX_LENGTH characters. Text longer than
 * MAX_LENGTH is also appended to a timestamp-named file in the directory set by init, written on a
 * lazily created single-thread executor while the caller waits. The static enabled flag gates both
 * output and file writes, and file logging needs init first, since logDir is null until then.
 */
package cn.bratetia.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

/**
 * 日志工具类。
 */
public final class LogUtils {
    /**
     * Equal to the android.util.Log priorities, so a level passes unchanged to Log.println in
     * printLines.
     */
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;

    /**
     * Created on the first file write and then reused, so file writes run one at a time in
     * submission order.
     */
    private static ExecutorService executor;

    private static final String DEFAULT_TAG = "the_paper";
    /**
     * Both the chunk size for logcat output and the length above which print also saves the text
     * to a file.
     */
    private static final int MAX_LENGTH = 3072;

    private static final char[] LEVEL_CHARS = {'V', 'D', 'I', 'W', 'E', 'A'};

    /**
     * 是否显示日志信息。
     */
    private static boolean enabled = true;

    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Used both to split text into logcat lines and to add a break in formatted XML, so it follows
     * the platform's line ending.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * SimpleDateFormat keeps mutable state, so writeLog formats under a lock on this instance; the
     * pattern gives file names that sort by time down to the millisecond.
     */
    private static final Format dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS", Locale.CHINESE);

    /**
     * Device and app details built by init and written at the start of every file entry; empty
     * until init runs.
     */
    private static String logHead = "";

    private static String packageName = "";

    /**
     * Set to the app's internal files directory by init; while it is null, writeLog logs a failure
     * and writes nothing.
     */
    private static File logDir;

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Log.VERBOSE.
     *
     * @param object object
     */
    public static void verbose(final Object object) {
        print(LogUtils.VERBOSE, DEFAULT_TAG, object);
    }

    /**
     * Log.VERBOSE.
     *
     * @param tag    tag
     * @param object object
     */
    public static void verbose(final String tag, final Object object) {
        print(LogUtils.VERBOSE, tag, object);
    }

    /**
     * Log.WARN.
     *
     * @param object object
     */
    public static void warn(final Object object) {
        print(LogUtils.WARN, DEFAULT_TAG, object);
    }

    /**
     * Log.WARN.
     *
     * @param tag    tag
     * @param object object
     */
    public static void warn(final String tag, final Object object) {
        print(LogUtils.WARN, tag, object);
    }

    /**
     * Log.TERRIBLE FAILURE.
     *
     * @param object object
     */
    public static void wtf(final Object object) {
        print(LogUtils.ASSERT, DEFAULT_TAG, object);
    }

    /**
     * Log.TERRIBLE FAILURE.
     *
     * @param tag    tag
     * @param object object
     */
    public static void wtf(final String tag, final Object object) {
        print(LogUtils.ASSERT, tag, object);
    }

    /**
     * Builds the logcat tag from the given tag and the source file of the code that called the
     * public logging method, with a blank tag falling back to DEFAULT_TAG. For example, tag "Foo"
     * from Foo.java returns "Foo", while tag "Net" from MainActivity.java returns "Net:
     * MainActivity ".
     */
    private static String generateTag(String tag) {
        if (isBlank(tag)) {
            tag = DEFAULT_TAG;
        }
        // Frame 0 is this method, 1 is print, 2 the public wrapper and 3 its caller; routing print
        // through one more helper method would shift which file is reported.
        StackTraceElement stackElement = new Throwable().getStackTrace()[3];
        String fullFileName = stackElement.getFileName();
        String elementFileNameExceptJava;
        // Without debug file info the class name is used instead: "a.b.Outer$Inner" is cut to
        // "Outer" and given a .java suffix.
        if (fullFileName == null) {
            String className = stackElement.getClassName();
            String[] classNameInfo = className.split("\\.");
            if (classNameInfo.length > 0) {
                className = classNameInfo[classNameInfo.length - 1];
            }
            int index = className.indexOf('$');
            if (index != -1) {
                className = className.substring(0, index);
            }
            fullFileName = className + ".java";
            elementFileNameExceptJava = className;
        } else {
            // Everything from the first dot on is dropped, so "Foo.java" becomes "Foo".
            int index = fullFileName.indexOf('.');
            elementFileNameExceptJava = index == -1 ? fullFileName : fullFileName.substring(0, index);
        }
        String elementFileName = fullFileName;
        if (TextUtils.equals(elementFileName, elementFileNameExceptJava) && !TextUtils.isEmpty(elementFileName)) {
            elementFileNameExceptJava = elementFileName;
        }
        if (TextUtils.equals(tag, elementFileNameExceptJava) && !TextUtils.isEmpty(tag)) {
            return tag;
        }
        return tag + ": " + elementFileNameExceptJava + " ";
    }

    /**
     * True only when the path ends up as a directory; an existing plain file gives false rather
     * than being replaced.
     */
    private static boolean createOrExistsDir(final File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * Log.DEBUG.
     *
     * @param object object
     */
    public static void debug(final Object object) {
        print(LogUtils.DEBUG, DEFAULT_TAG, object);
    }

    /**
     * Log.DEBUG.
     *
     * @param tag    tag
     * @param object object
     */
    public static void debug(final String tag, final Object object) {
        print(LogUtils.DEBUG, tag, object);
    }

    /**
     * Log.DEBUG, like debug. Each of these wrappers calls print itself, so generateTag still finds
     * the caller at index 3.
     */
    public static void d(final Object object) {
        print(LogUtils.DEBUG, DEFAULT_TAG, object);
    }

    public static void log(final Object object) {
        print(LogUtils.DEBUG, DEFAULT_TAG, object);
    }

    public static void logDebug(final Object object) {
        print(LogUtils.DEBUG, DEFAULT_TAG, object);
    }

    public static void debugTag(final String tag, final Object object) {
        print(LogUtils.DEBUG, tag, object);
    }

    public static void logError(final Object object) {
        print(LogUtils.ERROR, DEFAULT_TAG, object);
    }

    /**
     * Log.ERROR.
     *
     * @param object object
     */
    public static void error(final Object object) {
        print(LogUtils.ERROR, DEFAULT_TAG, object);
    }

    /**
     * Log.ERROR.
     *
     * @param tag    tag
     * @param object object
     */
    public static void error(final String tag, final Object object) {
        print(LogUtils.ERROR, tag, object);
    }

    /**
     * if the log is a JSON,format it before print.
     *
     * @param content content
     * @return content
     */
    public static String formatJson(String content) {
        // When logging is off, the text is returned unformatted and no parse is done.
        if (!enabled) {
            return content;
        }
        try {
            // Only the first character chooses object or array parsing. Invalid JSON is printed as
            // a stack trace and returned as given, and other text passes through unchanged.
            if (content.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(content);
                // toString(4) indents each nesting level by four spaces.
                return jsonObject.toString(4);
            } else if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);
                return jsonArray.toString(4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return content;
        }

        return content;
    }

    /**
     * if the log is a XML,format it before print.
     *
     * @param content content
     * @return content
     */
    public static String formatXml(String content) {
        if (!enabled) {
            return content;
        }
        try {
            StreamSource xmlInput = new StreamSource(new StringReader(content));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // 禁止访问外部DTD和样式表
            try {
                // A factory that does not support these properties throws
                // IllegalArgumentException, which is ignored so formatting still proceeds.
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            } catch (IllegalArgumentException ignored) {
            }
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Only Apache-based transformers read this key; INDENT alone leaves the indent width
            // to the implementation.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            transformer.transform(xmlInput, xmlOutput);
            // Adds a line break after the first '>' so that the first tag stands on its own line;
            // any failure above leaves content as it was passed in.
            content = xmlOutput.getWriter().toString().replaceFirst(">", ">" + LINE_SEPARATOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Returns an empty string for anything but a Throwable, which objectToString takes as the sign
     * to use other formatting.
     */
    private static String getStackTraceString(Object object) {
        if (!(object instanceof Throwable)) {
            return "";
        }
        // 将异常堆栈转为字符串
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ((Throwable) object).printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Log.INFO.
     *
     * @param object object
     */
    public static void info(final Object object) {
        print(LogUtils.INFO, DEFAULT_TAG, object);
    }

    /**
     * Log.INFO.
     *
     * @param tag    tag
     * @param object object
     */
    public static void info(final String tag, final Object object) {
        print(LogUtils.INFO, tag, object);
    }

    /**
     * Submits the write to the executor and blocks on the result, so the caller waits until the
     * file is written; an interruption or a failed task yields false.
     */
    private static boolean writeStringToFile(final String content, final String filepath) {
        if (null == executor) {
            executor = Executors.newSingleThreadExecutor();
        }

        Future<Boolean> future = executor.submit(() -> writeFile(filepath, content));
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断对象是否为Json格式。
     *
     * @param rawData rawData
     * @return {@value true:是Json格式}，{@value false:不是Json格式}
     */
    public static boolean isJson(Object rawData) {
        // Checks only the brackets at both trimmed ends, not whether the text parses: "{x}" counts
        // as JSON, while " [1,2" does not. Non-String objects are never treated as JSON.
        boolean result = true;
        if (!(rawData instanceof String)) {
            return false;
        }
        String data = rawData.toString();
        data = data.toLowerCase(Locale.CHINESE).trim();
        if (data.startsWith("{") && data.endsWith("}")) {
            result = true;
        } else if (data.startsWith("[") && data.endsWith("]")) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Null, empty or all-whitespace strings count as blank.
     */
    private static boolean isBlank(String str) {
        int len;
        if (str == null || (len = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断对象是否为XML格式。
     *
     * @param rawData rawData
     * @return {@value true:是XML格式}，{@value false:不是XML格式}
     */
    public static boolean isXml(Object rawData) {
        boolean result = false;
        if (!(rawData instanceof String)) {
            return false;
        }
        String data = rawData.toString();

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // 禁止DOCTYPE，防止外部实体注入
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            factory.newDocumentBuilder().parse(new InputSource(new StringReader(data)));
            result = true;
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Opens the file in append mode, so repeated writes to one path add to it. Returns false only
     * when opening or writing throws, and closes the writer either way.
     */
    private static Boolean writeFile(String filePath, String content) throws Exception {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(filePath, true));
            bw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Tag and content are computed before any output. A Throwable logged at any level other than
     * ERROR, including ASSERT from wtf, is printed at ERROR.
     */
    private static void print(int type, final String tag, final Object object) {
        // 判断是否显示日志信息
        if (!enabled) {
            return;
        }

        String value = generateTag(tag);
        String content = objectToString(object);

        if (object instanceof Throwable && type != LogUtils.ERROR) {
            // 异常统一按错误级别输出
            type = LogUtils.ERROR;
        }
        printChunked(type, value, content);

        // 当日志大于指定的长度时，将其输出至文件。
        if (content != null && content.length() > MAX_LENGTH) {
            logToFile(value, content);
        }
    }

    /**
     * The empty file name makes writeLog name the file by timestamp alone.
     */
    private static void logToFile(final String title, final String content) {
        writeLog("", title, content);
    }

    /**
     * 将日志信息保存至文件
     *
     * @param filename 文件名。<pre><code>TextUtils.isEmpty(filename)</code>时，默认使用时间戳作为文件名,格式：2019.01.01.15.16.25.001。</pre>
     * @param title    日志标题
     * @param content  日志内容
     */
    public static void writeLog(String filename, final String title, final String content) {
        // 判断是否显示日志信息
        if (!enabled) {
            return;
        }
        // 获取当前时间
        String timestamp;
        // Locked because the shared format object must not be used from two threads at once.
        synchronized (dateFormat) {
            timestamp = dateFormat.format(Calendar.getInstance().getTime());
        }
        File file;
        // Reads the directory once; it stays null until init, so logging before init never creates
        // a file.
        File logPath = logDir;
        if (logPath == null) {
            Log.e(title, "log to file failed!");
            return;
        }
        if (!logPath.exists()) {
            logPath.mkdirs();
        }

        // With filename "net" the file is "net_<timestamp>.log"; with an empty or null name only
        // the timestamp is used.
        String _filename = timestamp;
        if (!TextUtils.isEmpty(filename)) {
            _filename = filename + "_" + timestamp;
        }

        file = new File(logPath.getAbsolutePath() + FILE_SEPARATOR + _filename + ".log");
        if (!file.exists()) {
            // 若文件不存在，则创建。
            try {
                file.createNewFile();

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // Each entry starts with the device header from init, followed by the content, and each is
        // followed by a newline.
        String text = new StringBuilder(logHead).append("\n").append(content).append("\n").toString();
        String filepath = file.getAbsolutePath();
        // Blocks until the executor finishes the append, then reports the outcome in logcat under
        // the title.
        boolean wfs = writeStringToFile(text, filepath);
        if (wfs) {
            Log.d(title, "log to " + filepath + " success!");
        } else {
            Log.e(title, "log to " + filepath + " failed!");
        }
    }

    /**
     * 当日志比较长的时候分段输出
     *
     * @param type    the type
     * @param tag     the tag
     * @param content the content
     */
    private static void printChunked(final int type, final String tag, final String content) {
        // For 7000 characters, chunkCount is 2: chunks cover 0–3072 and 3072–6144, then the
        // remaining 856 characters from 6144 are printed. Under 3072 characters, chunkCount is 0
        // and the text prints in one pass; exactly 3072 gives one chunk and no remainder.
        int chunkCount = content.length() / MAX_LENGTH;
        int startIndex = 0;
        int endIndex = 0;
        // 日志长度大于MAX_LENGTH时，对其分段输出
        if (chunkCount > 0) {
            for (int i = 0; i < chunkCount; i++) {
                startIndex = endIndex;
                endIndex = startIndex + MAX_LENGTH;
                printLines(type, tag, content.substring(startIndex, endIndex));
            }
            if (endIndex != content.length()) {
                printLines(type, tag, content.substring(endIndex, content.length()));
            }
        } else {
            printLines(type, tag, content);
        }
    }

    /**
     * 分行打印
     *
     * @param type    the type
     * @param tag     the tag
     * @param content the content
     */
    private static void printLines(final int type, final String tag, final String content) {
        // split treats the separator as a regular expression and drops trailing empty strings, so
        // blank lines at the end are not printed. A chunk boundary can fall mid-line, which splits
        // that line across two logcat entries.
        String[] lines = content.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.println(type, tag, line);
        }
    }

    private static String objectToString(final Object object) {
        // A Throwable's stack trace takes priority; otherwise null becomes an empty string.
        String results = getStackTraceString(object);
        if (!TextUtils.isEmpty(results)) {
            return results;
        }

        results = object == null ? "" : object.toString();
        // JSON is tested first, so text shaped like JSON is never handed to the XML parser.
        if (LogUtils.isJson(object)) {
            results = formatJson(results);

        } else if (LogUtils.isXml(object)) {
            results = formatXml(results);
        }

        return results;
    }

    /**
     * 初始化。
     *
     * @param enabled true：显示日志；false：不显示日志。
     */
    public static void init(boolean enabled, Context context) {
        // File logging needs this call first, because it sets the output directory and the header
        // written with each file entry.
        LogUtils.enabled = enabled;
        String versionName = "";
        long versionCode = 0L;
        packageName = context.getPackageName();
        // The internal files directory belongs to the app and needs no storage permission.
        logDir = context.getFilesDir();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            if (pi != null) {
                versionName = pi.versionName;
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        logHead = "************* Log Head ****************\n" +
                "       Device Manufacturer : " + Build.MANUFACTURER + "\n" +
                "       Device Model        : " + Build.MODEL + "\n" +
                "       Android Version     : " + Build.VERSION.RELEASE + "\n" +
                "       Android SDK         : " + Build.VERSION.SDK_INT + "\n" +
                "       App VersionName     : " + versionName + "\n" +
                "       App VersionCode     : " + versionCode + "\n" +
                "***************************************\n\n";
    }
}
