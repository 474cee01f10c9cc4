/*
 * Finishes an activity once a swipe gesture completes, and makes it translucent when an edge is
 * first touched so the window beneath shows through while dragging.
 */
package cn.daltefen.android.base.activity.swipe;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class SwipeActivityListener implements SwipeLayout.SwipeListener {

    /**
     * Weak, so this listener does not keep a finished activity alive.
     */
    private final WeakReference<Activity> activityRef;

    public SwipeActivityListener(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onScrollStateChanged(int state, float scrollPercent) {

    }

    @Override
    public void onScrollFinished() {
        Activity activity = activityRef.get();
        // An activity that was collected or is already finishing needs no second finish.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.finish();
        // Zero for both resources turns off the exit animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onEdgeTouched(int edgeFlag) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        //将页面透明化，下面滚动的窗口就会自动被看到了
        TranslucentHelper.makeTranslucent(activity);
    }
}
