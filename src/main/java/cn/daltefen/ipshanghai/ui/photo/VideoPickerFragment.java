/*
 * Fragment for picking local videos or recording one. After the view is created it registers with
 * EventBus, sets up a 4-column grid adapter and asks for a permission whose result starts
 * MediaDataSource loading. Loaded videos fill the adapter, and the selected one plays in the
 * preview player. Recording walks a chain of two permission requests and then uses either the
 * system capture intent or the Album camera. Captured files are turned into a VideoModule on an IO
 * thread through fromCallable and the two transformers, then added on the main thread.
 * onVideoSelectEvent refreshes the selection-count label after every change.
 */
package cn.daltefen.ipshanghai.ui.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listener.SimplePlayListener;

import cn.com.evderio.ningbo.R;
import cn.bratetia.android.utils.PathUtils;
import cn.bratetia.android.logger.PermissionUtils;
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment;
import cn.daltefen.ipshanghai.ui.photo.adapter.VideoAdapter;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaPickUtils;
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoItemFactory;
import cn.daltefen.ipshanghai.ui.photo.utils.SpanMovementHelper;
import cn.daltefen.ipshanghai.ui.photo.widget.PreviewVideoView;
import cn.daltefen.ipshanghai.utils.PermissionsKt;
import cn.daltefen.ipshanghai.utils.ToastHelper;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.video.PPVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPickerFragment extends ImmersionFragmentFragment implements MediaDataSource.VideoDataListener {

    public View emptyView;
    protected View bottomBar;
    public TextView selectCountText;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    protected View takeVideoButton;
    public View contentView;
    public PreviewLayout previewLayout;
    public PreviewVideoView videoPlayer;
    public View placeholderView;
    public TextView permissionHintText;

    public VideoAdapter adapter;

    /**
     * Request code that onActivityResult compares against to recognise the system capture result;
     * it is only sent on Android Q and above.
     */
    private int videoCaptureRequestCode = 5002;

    public static VideoPickerFragment newInstance() {
        return new VideoPickerFragment();
    }

    /**
     * The intent's extras become the fragment arguments unchanged.
     */
    public static VideoPickerFragment newInstanceFromIntent(Intent intent) {
        VideoPickerFragment fragment = new VideoPickerFragment();
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(emptyView).statusBarColor(R.color.u).statusBarDarkFont(true).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled captures are ignored. On success the URI is saved and
        // converted off the main thread, and a failure or null module ends the stream empty, so
        // onVideoModuleReady is simply not called.
        if (resultCode == Activity.RESULT_OK && requestCode == videoCaptureRequestCode) {
            Uri uri = data.getData();
            MediaPickUtils.saveUri(requireContext(), uri);

            fromCallable(() -> loadVideoFromUri(uri))
                    .compose(errorToEmptyTransformer())
                    .compose(ioObserveMainTransformer())
                    .subscribe(this::onVideoModuleReady);

        }
    }

    private VideoModule loadVideoFromUri(Uri uri) {
        String videoPath = PathUtils.getPath(requireContext(), uri);
        return MediaDataSource.fromUri(requireContext(), videoPath, uri);
    }

    /**
     * Adds the new video, replays the adapter's selection into the preview and updates the count
     * label, in that order.
     */
    private void onVideoModuleReady(VideoModule video) throws Exception {
        adapter.addVideo(video);
        refreshSelection();
        onVideoSelectEvent(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle b) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        View view = inflater.inflate(R.layout.A2, null);

        bindViews(view);

        return view;
    }

    public void bindViews(View view) {
        emptyView = view.findViewById(R.id.J0);
        selectCountText = view.findViewById(R.id.S0);
        recyclerView = view.findViewById(R.id.W0);
        refreshLayout = view.findViewById(R.id.Y0);
        contentView = view.findViewById(R.id.R0);
        previewLayout = view.findViewById(R.id.T0);
        videoPlayer = view.findViewById(R.id.V0);
        placeholderView = view.findViewById(R.id.Q0);
        permissionHintText = view.findViewById(R.id.a1);
        bottomBar = view.findViewById(R.id.K0);
        takeVideoButton = view.findViewById(R.id.P0);
        // Both the button and the placeholder hint link go through requestTakeVideo, so they share
        // the same permission chain.
        takeVideoButton.setOnClickListener(this::onTakeClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; without it EventBus would keep a
        // reference to the fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        // The adapter starts empty; videos arrive later through onVideosLoaded or by being added
        // after a capture.
        adapter = new VideoAdapter(new ArrayList<>(), 1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);

        // Listing videos only starts when the callback reports the permission as granted. If it is
        // denied, nothing loads and the content stays as inflated.
        PermissionsKt.requestPermissions(requireActivity(), "3", this::onStoragePermission);

        videoPlayer.addPlayListener(new SimplePlayListener() {
            @Override
            public void onPlayError(@Nullable IPlayerView player) {
                super.onPlayError(player);
                // A video that fails to play is dropped from the adapter, and the count label is
                // refreshed to match.
                adapter.removeCurrent();
                VideoPickerFragment.this.onVideoSelectEvent(null);
                ToastHelper.INSTANCE.showShortToast("视频解析失败");
            }
        });

        videoPlayer.setOnPlayerClickListener(this::onPlayerClick);
        previewLayout.setOnShrinkListener(this::onPreviewShrink);

        // Sets the count label to its empty-selection text before any video is loaded.
        onVideoSelectEvent(null);
    }

    /**
     * Collapsing the preview pauses playback that is running or still preparing, so audio does not
     * continue out of sight.
     */
    private void onPreviewShrink() {
        if (videoPlayer.isPlaying() || videoPlayer.isPreparing()) {
            videoPlayer.pause();
        }
    }

    public void onPreviewDismissed() {
    }

    private void onStoragePermission(Boolean hasPermission) {
        if (hasPermission) {
            MediaDataSource source = new MediaDataSource(getActivity());
            source.loadVideos(this);
        }
    }

    private void onPlayerClick(PPVideoView playerView) {
        onVideoSelectEvent(null);
    }

    @Override
    public void onVideosLoaded(ArrayList<VideoModule> videos) {
        if (videos.size() > 0) {
            adapter.setVideos(getContext(), videos);
            refreshSelection();
        } else {
            showPermissionHint();
        }
    }

    private void showPermissionHint() {
        contentView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        String hintStr = getString(R.string.T0);
        SpannableString spanString = new SpannableString(hintStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                requestTakeVideo();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The clickable range and the colour both cover characters 6 to 10 of the string resource,
        // so the text must be at least 10 characters long or setSpan throws.
        spanString.setSpan(clickableSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00A5EB")), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        permissionHintText.setText(spanString);
        // The custom movement method is what lets the ClickableSpan receive taps inside the
        // TextView.
        permissionHintText.setMovementMethod(SpanMovementHelper.getInstance());
    }

    /**
     * Calls onVideoPickerPreEvent directly rather than posting through EventBus, so the preview
     * updates synchronously before the content is shown.
     */
    private void refreshSelection() {
        onVideoPickerPreEvent(new PhotoItemFactory().createVideoHolder(adapter.getSelectedModule()));
        contentView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onVideoPickerPreEvent(PhotoItemFactory.VideoHolder holder) {
        // If the requested video is already loaded and playing or paused, the player is left
        // alone, so reselecting it does not restart playback.
        if (videoPlayer.isSameVideo(holder.video) && (videoPlayer.isPlaying() || videoPlayer.isPaused())) {
            return;
        }

        videoPlayer.setUp(holder.video);
        videoPlayer.play();

        previewLayout.expand();
    }

    private void onVideoPathPicked(String path) {
        // Fallback path for devices below Q: Album returns a file path instead of a URI, which is
        // saved and converted in the same background-then-main pattern as the URI path.
        MediaPickUtils.savePath(getActivity(), path);

        fromCallable(() -> loadVideoFromPath(path))
                .compose(errorToEmptyTransformer())
                .compose(ioObserveMainTransformer())
                .subscribe(this::onVideoModuleLoaded);
    }

    private VideoModule loadVideoFromPath(String path) {
        return MediaDataSource.fromPath(requireContext(), path);
    }

    private void onVideoModuleLoaded(VideoModule video) throws Exception {
        adapter.addVideo(video);
        refreshSelection();
        onVideoSelectEvent(null);
    }

    @Subscribe
    public void onVideoSelectEvent(PhotoItemFactory.CameraHolder holder) {
        List<VideoModule> selectedVideoList = adapter.getSelectedItems();
        int size = selectedVideoList.size();

        if (size > 0) {
            selectCountText.setText(getString(R.string.U0, String.valueOf(size)));
            selectCountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.M));
        } else {
            selectCountText.setText(R.string.D3);
            selectCountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.N));
        }
    }

    @Subscribe
    public void onVideoTakeEvent(PhotoItemFactory.PreviewHolder holder) {
        // First step of the recording chain; the camera callback only moves on to the second
        // request when it gets a grant.
        PermissionsKt.requestPermissions(requireActivity(), "2", this::onCameraPermission);
    }

    private void onCameraPermission(Boolean hasPermission) {
        if (hasPermission) {
            PermissionsKt.requestPermissions(requireActivity(), "4", this::onRecordAudioPermission);
        } else {
            // When rationale is still possible the toast points to system settings, otherwise a
            // generic failure toast is shown.
            if (shouldShowPermissionRationale(requireContext(), Manifest.permission.CAMERA)) {
                ToastHelper.INSTANCE.showShortToast("请前往系统设置打开相机权限，该权限用于您拍摄视频进行上传");
            } else {
                ToastHelper.INSTANCE.showShortToast("无法拍摄视频");
            }
        }
    }

    private void onRecordAudioPermission(Boolean hasPermission) {
        if (hasPermission) {
            // Recording starts only after both requests in the chain have been granted.
            takeVideo();
        } else {
            if (shouldShowPermissionRationale(requireContext(), Manifest.permission.RECORD_AUDIO)) {
                ToastHelper.INSTANCE.showShortToast("请前往系统设置打开麦克风权限，该权限用于您拍摄视频进行上传");
            } else {
                ToastHelper.INSTANCE.showShortToast("无法拍摄视频");
            }
        }
    }

    private void takeVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The result comes back through onActivityResult with videoCaptureRequestCode.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, videoCaptureRequestCode);
        } else {
            Album.camera(this)
                    .video()
                    .onResult(this::onVideoPathPicked)
                    .start();
        }
    }

    /**
     * Returns the part after the slash only when there is exactly one slash. For example,
     * "video/mp4" gives "mp4", while "video", "a/b/c" and null all give an empty string.
     */
    String parseMimeSubtype(String mimeType) {
        String subtype = "";
        if (mimeType != null) {
            String[] splits = mimeType.split("/");
            if (splits.length == 2) {
                subtype = splits[1];
            }
        }
        return subtype;
    }

    /**
     * Uses integer division by 1024 at each step and truncates. For example, 1,610,612,736 bytes
     * gives 1536 MB and then 1 G, so the result is "1G". 524,288,000 bytes gives "500MB", and
     * anything under 1 MiB gives "0MB".
     */
    String formatSize(long size) {
        long megaBytes = size / 1024 / 1024;
        long gigaBytes = megaBytes / 1024;
        if (gigaBytes >= 1) {
            return gigaBytes + "G";
        }
        return megaBytes + "MB";
    }

    /**
     * True only when the permission is not granted and PermissionUtils also reports that a
     * rationale should be shown.
     */
    public boolean shouldShowPermissionRationale(Context context, String permission) {
        return !hasPermission(context, permission) && PermissionUtils.shouldShowRationale(context, permission);
    }

    public boolean hasPermission(Context context, String permission) {
        // Checks the grant through PackageManager for this app's own package name.
        int hasPermission = context.getPackageManager().checkPermission(permission,
                context.getPackageName());
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void onTakeClick(View view) {
        requestTakeVideo();
    }

    public void requestTakeVideo() {
        onVideoTakeEvent(new PhotoItemFactory().createPreviewHolder());
    }

    public void finishActivity() {
        requireActivity().finish();
    }

    /**
     * The supplier's return value is emitted; a null return is turned into an error by
     * runCallable.
     */
    public interface ThrowingSupplier<T> {
        T call();
    }

    public <T> Observable<T> fromCallable(ThrowingSupplier<T> callable) {
        return Observable.create((emitter)->{
            runCallable(callable , emitter);
        });
    }

    /**
     * The value is computed at subscription time, on whatever thread subscribeOn picks. Exactly
     * one of onNext or onError fires; the onComplete after an onError is dropped, because an
     * RxJava emitter ignores events after a terminal one.
     */
    private static void runCallable(ThrowingSupplier<?> callable, ObservableEmitter emitter) throws Exception {
        try {
            Object newValue = callable.call();
            if (newValue == null) {
                emitter.onError(new Exception(callable + " return null"));
            } else {
                emitter.onNext(newValue);
            }
        } catch (Exception exception) {
            emitter.onError(exception);
        }
        emitter.onComplete();
    }
    /**
     * Swallows any upstream error and completes with no items, so subscribers here never receive
     * onError and just see nothing when loading fails.
     */
    public <T> ObservableTransformer<T, T> errorToEmptyTransformer() {
        return (upstream)->{
            return onErrorResumeEmpty(upstream);
        };
    }

    private static ObservableSource onErrorResumeEmpty(Observable<?> upstream) {
        return upstream.onErrorResumeNext((Throwable e)->emptyOnError(e));
    }

    private static ObservableSource emptyOnError(Throwable throwable) throws Exception {
        return Observable.empty();
    }

    public <T> ObservableTransformer<T, T> ioObserveMainTransformer() {
        return (upstream)->{
            return subscribeIoObserveMain(upstream);
        };
    }
    /**
     * The upstream work runs on the IO scheduler and results are delivered on the Android main
     * thread, which the adapter and view updates in the subscribers need.
     */
    private static ObservableSource subscribeIoObserveMain(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
