/*
 * Switches an activity's window between translucent and opaque by calling hidden Activity methods
 * through reflection. Any Throwable from the lookup or the call is swallowed, so on failure the
 * window keeps its current state.
 */
package cn.daltefen.android.base.activity.swipe;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

public class TranslucentHelper {

    private TranslucentHelper() {
        //private
    }

    public static void makeOpaque(Activity activity) {
        try {
            Method m = Activity.class.getDeclaredMethod("convertFromTranslucent");
            m.setAccessible(true);
            m.invoke(activity);
        } catch (Throwable th) {
            //ignore
        }
    }

    public static void makeTranslucent(Activity activity) {
        makeTranslucentWithOptions(activity);
    }

    private static void makeTranslucentWithOptions(Activity activity) {
        try {
            // The activity's current options are read first and passed back in, so the
            // two-argument conversion keeps them.
            Method s = Activity.class.getDeclaredMethod("getActivityOptions");
            s.setAccessible(true);
            Object options = s.invoke(activity);

            final Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;

            // The last nested class whose simple name contains the text is kept; if none matches,
            // the variable stays null.
            for (final Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            final Method m = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            m.setAccessible(true);
            // The listener argument is null, so no callback is requested when the conversion
            // finishes.
            m.invoke(activity, null, options);
        } catch (final Throwable th) {
            //ignore
        }
    }

    /**
     * Same conversion through the one-argument convertToTranslucent, with no options passed.
     */
    public static void makeTranslucentWithoutOptions(Activity activity) {
        try {
            final Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;

            for (final Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            final Method m = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            m.setAccessible(true);
            // Casting null to Object passes it as a single argument rather than as a null varargs
            // array.
            m.invoke(activity, (Object) null);
        } catch (final Throwable th) {
            //ignore
        }
    }
}
