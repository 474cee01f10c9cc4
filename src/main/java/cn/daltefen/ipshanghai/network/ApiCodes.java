/*
 * Integer outcome codes and the HTTP OK status kept as constants; the private constructor leaves
 * INSTANCE as the only object.
 */
package cn.daltefen.ipshanghai.network;

import androidx.annotation.NonNull;

public final class ApiCodes {
    public static final int SUCCESS_CODE = 1;

    public static final int FAILURE_CODE = 10;

    public static final int UPLOAD_ERROR_CODE = 10312;

    public static final int SERVER_ERROR_CODE = 10318;

    public static final int HTTP_OK = 200;

    public static final int TOKEN_ERROR_CODE = 10308;

    private ApiCodes() {
        //no instance
    }

    @NonNull
    public static final ApiCodes INSTANCE = new ApiCodes();
}
