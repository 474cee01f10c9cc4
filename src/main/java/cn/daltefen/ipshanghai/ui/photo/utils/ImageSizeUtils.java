/*
 * Integer helpers for proportional scaling, power-of-two reduction and MIME lookup by file
 * extension.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.webkit.MimeTypeMap;

import cn.bratetia.android.utils.FileSizes;

public class ImageSizeUtils {

    public static int scaleWidth(int imageOtherSize, int imageSize, int overrideSize) {
        // The int product is taken first and 1f makes the division floating point before
        // truncation; e.g. 300 × 200 / 400 = 150.
        return (int) (imageOtherSize * overrideSize * 1f / imageSize);
    }

    public static int scaleHeight(int contentWidth, int imageWidth, int imageHeight) {
        // Example: content width 1080 for an 800×600 image gives 1080 × 600 / 800 = 810.
        return (int) (contentWidth * imageHeight * 1f / imageWidth);
    }

    public static int scaleHeight(int contentWidth, String imageWidth, String imageHeight) {
        return scaleHeight(contentWidth, Integer.valueOf(imageWidth), Integer.valueOf(imageHeight));
    }

    /**
     * 按2的次幂缩小size，直到小于maxSize
     */
    public static int sampleSize(int size, int maxSize) {
        if (size >= maxSize) {
            int temp = 1;
            while (size / temp >= maxSize) {
                temp *= 2;
            }
            // Trace: size 1000 with maxSize 300 stops at temp 4 and returns 250; size 1001 leaves
            // a remainder, so it is divided by 8, giving 125.
            size = size / (size % temp != 0 ? 2 * temp : temp);
        }
        return size;
    }

    public static String getMimeType(final String filePath) {
        final String extension = FileSizes.getFileExtension(filePath);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }
}
