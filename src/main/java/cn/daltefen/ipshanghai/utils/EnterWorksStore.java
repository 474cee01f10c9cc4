/*
 * Keeps per-category entry counters and a welcome ad id in preferences through PrefsUtils. Each
 * count method reads its counter and increments it while it is at most 10. It then reports whether
 * this entry hit one of two trigger counts. The counters stop growing at 11.
 */
package cn.daltefen.ipshanghai.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EnterWorksStore {

    @NonNull
    public static final String KEY_IMAGE_TIMES = "enter_works_image_times";
    @NonNull
    public static final String KEY_VIDEO_TIMES = "enter_works_video_times";
    @NonNull
    public static final String KEY_AUDIO_TIMES = "enter_works_audio_times";
    @NonNull
    public static final String KEY_AMERICAN_TIMES = "enter_works_american_times";
    @NonNull
    public static final String KEY_WELCOME_AD_ID = "welcomeAdId";
    @NonNull
    public static final EnterWorksStore INSTANCE = new EnterWorksStore();

    private EnterWorksStore() {

    }

    @Nullable
    public static String getWelcomeAdId() {
        return PrefsUtils.INSTANCE.getString2(KEY_WELCOME_AD_ID, "");
    }

    /**
     * Successive calls read 0, 1, 2, 3 and so on; the fourth call reads 3 and returns true, the
     * eleventh reads 10, returns true and stores 11, and after that the value stays 11 and every
     * call returns false.
     */
    public static boolean countAmericanEntry() {
        int times = PrefsUtils.INSTANCE.getInt2(KEY_AMERICAN_TIMES, 0);
        if (times <= 10) {
            PrefsUtils.INSTANCE.putInt2(KEY_AMERICAN_TIMES, times + 1);
        }
        return times == 3 || times == 10;
    }

    public static boolean countAudioEntry() {
        int times = PrefsUtils.INSTANCE.getInt2(KEY_AUDIO_TIMES, 0);
        if (times <= 10) {
            PrefsUtils.INSTANCE.putInt2(KEY_AUDIO_TIMES, times + 1);
        }
        return times == 3 || times == 10;
    }

    public static boolean countImageEntry() {
        int times = PrefsUtils.INSTANCE.getInt2(KEY_IMAGE_TIMES, 0);
        if (times <= 10) {
            PrefsUtils.INSTANCE.putInt2(KEY_IMAGE_TIMES, times + 1);
        }
        return times == 3 || times == 10;
    }

    public static boolean countVideoEntry() {
        int times = PrefsUtils.INSTANCE.getInt2(KEY_VIDEO_TIMES, 0);
        if (times <= 10) {
            PrefsUtils.INSTANCE.putInt2(KEY_VIDEO_TIMES, times + 1);
        }
        return times == 3 || times == 10;
    }

    /**
     * A null id is written as an empty string, the same value getWelcomeAdId passes as its default
     * when nothing is stored.
     */
    public static void setWelcomeAdId(@Nullable String adId) {
        PrefsUtils.INSTANCE.putString2(KEY_WELCOME_AD_ID, adId == null ? "" : adId);
    }

}
