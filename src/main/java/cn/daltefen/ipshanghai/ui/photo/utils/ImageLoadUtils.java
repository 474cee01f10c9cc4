/*
 * Decides whether a change of image load mode needs the screens refreshed. If so, it walks the
 * view tree of every activity held by ActivityUtils and posts notifyDataSetChanged to each
 * RecyclerView adapter it finds. load() reports through LoadCallback: onStart first, then
 * onComplete. onComplete comes synchronously when no refresh is needed, or on the main thread
 * after loadAll's traversal, whether or not it failed.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.utils.ActivityUtils;
import cn.bratetia.android.utils.LoginUtils;
import cn.daltefen.ipshanghai.ui.photo.adapter.EmptyAdapter;
import cn.daltefen.ipshanghai.ui.photo.adapter.RecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

/**
 * 图片加载工具类
 */
public class ImageLoadUtils {

    public enum LoadMode {
        IMAGE(0),//有图模式
        TEXT(1),//文本模式 - 无图
        INTELLIGENT(2);//智能 - 根据网络时显示图片
        private final int model;

        LoadMode(int model) {
            this.model = model;
        }

        public int getModel() {
            return model;
        }
    }

    /**
     * 图片加载回调
     */
    public interface LoadCallback {
        void onStart();

        void onComplete();
    }

    /**
     * 根据模式加载，{@link #getDefaultMode}
     *
     * @param model     模式
     * @param callback  加载回调
     * @param immediate 已更改模式是否立即应用
     */
    public static void load(LoadMode model, LoadCallback callback, boolean immediate) {
        if (callback != null) {
            callback.onStart();
        }
        LoadMode defaultMode = getDefaultMode();
        // getDefaultMode() returns IMAGE, so load(IMAGE, cb, false) calls onStart then onComplete
        // with no refresh; immediate forces the reload check even for the default mode.
        if (model == defaultMode && !immediate) {
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            // Wi-Fi state is read from LoginUtils.isWifiConnected() at call time.
            boolean reload = shouldReload(model, defaultMode, LoginUtils.isWifiConnected());
            if (reload) {
                loadAll(callback);
            } else if (callback != null) {
                callback.onComplete();
            }
        }
    }

    public static void load(LoadMode model, boolean immediate) {
        load(model, null, immediate);
    }

    @SuppressLint("CheckResult")
    public static void loadAll(LoadCallback callback) {
        // The traversal runs on the io scheduler, but each notifyDataSetChanged is posted to its
        // RecyclerView, so adapter updates run on the main thread.
        Observable.<LinkedList<Activity>>create(emitter -> {
                    LinkedList<Activity> activities = ActivityUtils.getActivities();
                    for (Activity activity : activities) {
                        refreshAdapters(activity.getWindow().getDecorView());
                    }
                    emitter.onNext(activities);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activities -> {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onComplete();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * 递归调用view的adapter的notifyDataSetChanged
     */
    public static void refreshAdapters(View view) {
        // Recursion stops at a RecyclerView: its children are not visited, so a RecyclerView
        // nested inside another list's items is not refreshed here.
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            RecyclerView.Adapter recyclerAdapter = rv.getAdapter();
            if (recyclerAdapter != null) {
                // For an EmptyAdapter wrapper, the inner adapter is notified when it has items;
                // otherwise the wrapper itself is notified.
                if (recyclerAdapter instanceof EmptyAdapter) {
                    RecyclerAdapter adapter = ((EmptyAdapter) recyclerAdapter).getAdapter();
                    if (adapter != null && adapter.getItemCount() != 0) {
                        rv.post(adapter::notifyDataSetChanged);
                    } else {
                        rv.post(recyclerAdapter::notifyDataSetChanged);
                    }
                } else {
                    rv.post(recyclerAdapter::notifyDataSetChanged);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                refreshAdapters(vg.getChildAt(i));
            }
        }
    }

    /**
     * 是否允许加载网络图片
     *
     * @return true-开启
     */
    public static boolean isNetworkAllowed() {
        // Returns true unconditionally, so GlideImageLoader.displayUrl never skips a load on this
        // check.
        return true;
    }

    /**
     * Returns false only for four switches between INTELLIGENT and a fixed mode: TEXT to
     * INTELLIGENT off Wi-Fi, IMAGE to INTELLIGENT on Wi-Fi, and the two reverse switches. Every
     * other pair returns true, including TEXT to IMAGE and any mode to itself, e.g. IMAGE to IMAGE
     * with immediate set.
     */
    protected static boolean shouldReload(LoadMode newModel, LoadMode oldModel, boolean isWifi) {
        if (newModel == LoadMode.INTELLIGENT) {
            if (oldModel == LoadMode.TEXT && !isWifi) {//无图->智能 && 非WIFI
                return false;
            }

            if (oldModel == LoadMode.IMAGE && isWifi) {//有图->智能 && WIFI
                return false;
            }
        }

        if (oldModel == LoadMode.INTELLIGENT) {
            if (newModel == LoadMode.TEXT && !isWifi) {//智能->无图 && 非WIFI
                return false;
            }

            if (newModel == LoadMode.IMAGE && isWifi) {//智能->有图 && WIFI
                return false;
            }

        }
        return true;
    }

    public static LoadMode getDefaultMode() {
        return LoadMode.IMAGE;
    }
}
