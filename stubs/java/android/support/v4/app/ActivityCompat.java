// Stand-in for ActivityCompat of the old Android support library (com.android.support:support-v4, which no
// registry here serves). ARouter 1.5.2 is built against that library and starts every activity route
// through these two methods; they hand on to AndroidX's ActivityCompat, which does the same work.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
