/*
 * Shows a VideoModule in the base player view and applies the video's rotation once it is known.
 * setUp(VideoModule) passes the module's uri and path to the parent, keeps the module, and loads
 * its thumb URL into getThumb() with disk caching. K() reads a missing rotation off the main
 * thread and hands it to X0 on the main thread. y0 decides from the module's size when it is
 * marked as rotated. Several parent hooks are overridden to return fixed values, and s0 stretches
 * two child views to MATCH_PARENT.
 */
package cn.daltefen.ipshanghai.ui.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import cn.bratetia.android.utils.LogUtils;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.ipshanghai.ui.photo.utils.DisplayOptions;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;

import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;

import functions.ValueConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class PaperVideoViewPreview extends PPVideoView {

    /**
     * Set by setUp(VideoModule). K returns early while it is null, and isSameVideo compares
     * against it.
     */
    private VideoModule videoModule;

    public PaperVideoViewPreview(@NonNull Context context) {
        this(context, null);
    }

    public PaperVideoViewPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperVideoViewPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent gets the uri and path before the module is stored. The thumb is then loaded from
     * the module's own thumb URL with disk caching on.
     */
    public void setUp(VideoModule videoModule) {
        super.V0(videoModule.getUri(), videoModule.getPath());
        this.videoModule = videoModule;
        ImageLoader2.getInstance().displayUrl(videoModule.getThumb(), getThumb(), new DisplayOptions().cacheOnDisk(true));
    }

    @Override
    @Deprecated
    public void setUp(String path) {
        super.setUp(path);
    }

    @Override
    @Deprecated
    public void setUp(PPVideoObject videoObject) {
        super.setUp(videoObject);
    }

    /**
     * Logs the failure and resumes with Observable.empty, so an error from the rotation read never
     * reaches the subscriber.
     */
    private static ObservableSource errorToEmpty(Throwable t) throws Exception {
        LogUtils.error("errToEmpty, " + t.getMessage());
        return Observable.empty();
    }

    @Override
    public void K() {
        if (videoModule == null) {
            return;
        }
        // The doOnNext changes the same module instance that the field holds. A later call
        // therefore skips the read unless the stored rotation is still -1. The read runs on the io
        // scheduler and the result is delivered on the main thread.
        Observable.just(videoModule)
                .doOnNext(new ValueConsumer<VideoModule>() {
                    @Override
                    public void accept(VideoModule videoModule) throws Exception {
                        // 旋转角度未知时从媒体数据中读取
                        if (videoModule.getRotation() == -1) {
                            videoModule.setRotation(MediaDataSource.readRotation(getContext(), videoModule));
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorResumeNext(PaperVideoViewPreview::errorToEmpty)
                .subscribe(new ValueConsumer<VideoModule>() {
                    @Override
                    public void accept(VideoModule media) throws Exception {
                        // The read may finish after the view has left the window, and X0 is then
                        // skipped.
                        if (ViewCompat.isAttachedToWindow(PaperVideoViewPreview.this)) {
                            PaperVideoViewPreview.this.X0(media.getRotation());
                        }
                    }
                });
    }

    @Override
    protected void G() {

    }

    @Override
    protected boolean H0() {
        return false;
    }

    @Override
    protected boolean J0() {
        return false;
    }

    @Override
    public boolean O() {
        return true;
    }

    @Override
    public boolean t() {
        return false;
    }

    /**
     * A null argument gives false without calling equals.
     */
    public boolean isSameVideo(VideoModule videoItem) {
        return videoItem != null && videoItem.equals(videoModule);
    }

    /**
     * This reads videoModule without a null check, so setUp(VideoModule) must come first. For
     * example, a rotated module with height 1920 and width 1080 returns true, and one with equal
     * sides returns false.
     */
    @Override
    public boolean y0() {
        if (videoModule.isRotate()) {
            return videoModule.getHeight() > videoModule.getWidth();
        }
        return super.y0();
    }

    @Override
    protected void s0() {
        // super.s0() runs first, so the MATCH_PARENT values set below replace whatever it
        // assigned.
        super.s0();

        // 调自视图的填充方式
        ViewGroup.LayoutParams surfaceParams = o.getLayoutParams();
        surfaceParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // 调封面视图的填充方式
        ViewGroup.LayoutParams thumbParams = p.getLayoutParams();
        thumbParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        thumbParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // FIT_CENTER keeps the image's aspect ratio inside the full-size ImageView p.
        p.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
