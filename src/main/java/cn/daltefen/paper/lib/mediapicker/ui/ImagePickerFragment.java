/*
 * Shows device images in a four-column grid with a collapsible folder list, a preview pane and a
 * confirm button whose label counts the selection. After the view is created, bindViews finds the
 * views, and initViews builds both adapters from the fragment arguments and requests storage
 * permission. On grant, MediaDataSource loads the folders and calls back onFoldersLoaded, which
 * shows the selected folder or an empty state. A photo request goes through onImageTakeEvent,
 * which uses a MediaStore capture intent on API 29 and above or the Album library below that. Both
 * result paths add the image, select it and update the gallery.
 */
package cn.daltefen.paper.lib.mediapicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evderio.ningbo.R;
import cn.com.evderio.ningbo.databinding.LayoutFragmentImagePickerBinding;
import cn.bratetia.android.utils.AppPackageHelper;
import cn.bratetia.android.utils.ScreenUtils2;
import cn.bratetia.android.logger.PermissionUtils;
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment;
import cn.daltefen.android.base.widget.CustomDecoration;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaPickUtils;
import cn.daltefen.ipshanghai.ui.photo.utils.SpanMovementHelper;
import cn.daltefen.ipshanghai.utils.PermissionRequestCallback;
import cn.daltefen.ipshanghai.utils.PermissionTipHelper;
import cn.daltefen.ipshanghai.utils.PermissionsKt;
import cn.daltefen.ipshanghai.utils.ToastHelper;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;
import cn.daltefen.paper.lib.mediapicker.ui.adapter.FolderAdapter;
import cn.daltefen.paper.lib.mediapicker.ui.adapter.ImageAdapter;
import cn.daltefen.paper.lib.mediapicker.ui.view.ExpandLayout;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;
import cn.daltefen.ipshanghai.utils.click.ClickUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Picks images from device folders or the camera. From onAttach, and again each time its view is
 * created, until onDestroyView it receives EventBus events for folder selection, preview,
 * selection refresh and camera requests.
 */
public class ImagePickerFragment extends ImmersionFragmentFragment implements MediaDataSource.LoadCallback {
    /**
     * Request code that onActivityResult matches to recognise the capture started by
     * launchCameraIntent.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 5000;
    /**
     * Bundle key under which onSaveInstanceState keeps cameraUri and onViewCreated restores it.
     * This lets a capture survive the fragment being recreated while the camera app is in front.
     */
    private static final String CAMERA_URI_KEY = "KEY_IMAGE_PICKER_CAMERA_URI";
    /**
     * Argument keys read in initViews: the selection limit, the already selected images, and
     * whether those may be edited. The edit flag defaults to true when it is absent.
     */
    public static String limitKey = "KEY_IMAGE_PICKER_LIMIT";
    public static String alreadyKey = "KEY_IMAGE_PICKER_ALREADY";
    public static String canEditKey = "KEY_IMAGE_PICKER_CAN_EDITE_ALREADY";

    public View topBar;
    public TextView titleText;

    public ImageView expandArrow;

    public TextView countText;

    public RecyclerView imageRecycler;

    public SmartRefreshLayout imageRefresh;

    public View folderPanel;

    public RecyclerView folderRecycler;

    public SmartRefreshLayout folderRefresh;

    public ExpandLayout expandLayout;

    public PreviewLayout previewLayout;

    public ImageView previewImage;

    public View emptyLayout;

    public TextView emptyText;

    public ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private MediaDataSource mediaDataSource;
    /**
     * MediaStore row made for the API 29+ capture. launchCameraIntent sets it, and
     * onActivityResult deletes and clears it when the capture does not succeed.
     */
    private Uri cameraUri;
    protected View bottomBar;
    protected View albumButton;
    protected View cameraButton;
    private LayoutFragmentImagePickerBinding binding;

    /**
     * Inserts an empty image row into MediaStore and returns its Uri for the camera to write into.
     * The row goes on external storage when that is mounted and on internal storage otherwise. The
     * insert may return null, which launchCameraIntent checks.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return requireActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * Acts only when the panel is closed. The arrow's selected state mirrors whether the panel is
     * open, and collapsePanel resets it.
     */
    private void expandPanel() {
        if (!expandLayout.isExpanded()) {
            expandLayout.expand();
            expandArrow.setSelected(true);
        }
    }


    private void onAlbumClick(final View view) {
        togglePanel();
    }

    private void onTakeButtonClick(final View view) {
        onTakeClick();
    }


    /**
     * Handles the file path returned by the Album library camera. It adds the file to the folders,
     * redraws the selected folder, selects the grid's first image and refreshes the confirm
     * button. It then broadcasts a media scan request so the file gets indexed.
     */
    private void onCameraResult(@NonNull String path) {
        folderAdapter.addImage(
                MediaDataSource.imageItemFromPath(path)
        );
        showImageList();

        imageAdapter.selectFirstImage();
        onImageSelectEvent(null);

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(contentUri);
        requireActivity().sendBroadcast(mediaScanIntent);
    }

    public static ImagePickerFragment newInstance(final Bundle bundle) {
        ImagePickerFragment imagePickerFragment = new ImagePickerFragment();
        imagePickerFragment.setArguments(bundle);
        return imagePickerFragment;
    }


    /**
     * Returns silently when no app handles ACTION_IMAGE_CAPTURE or when the MediaStore insert
     * fails. Otherwise the camera is granted write access to cameraUri, and its result arrives in
     * onActivityResult.
     */
    private void launchCameraIntent() {

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(
                requireActivity().getPackageManager()
        ) == null) {

            return;
        }
        cameraUri = createImageUri();
        if (cameraUri == null) {

            return;
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Folders are told apart only by the name shown in the title. A different name replaces the
     * grid, loads the first image into the preview without opening it, and collapses the preview.
     * The same name appends the folder's images instead. The first branch reads index 0, so the
     * folder must hold at least one image.
     */
    private void showFolder(ImageFolder imageFolders) {
        if (!TextUtils.equals(titleText.getText(), imageFolders.getName())) {

            imageAdapter.replaceImages(imageFolders.getImages());
            titleText.setText(imageFolders.getName());
            onImagePickerPreEvent(
                    new EventFactory().newImageExpandEvent(imageFolders.getImages().get(0), false)
            );
            previewLayout.collapse();
        } else {
            imageAdapter.appendImages(imageFolders.getImages());
        }
    }

    /**
     * Requires folderAdapter to have a selected folder, and makes visible again what
     * showEmptyState hides.
     */
    private void showImageList() {
        showFolder(folderAdapter.getSelectedFolder());
        folderPanel.setVisibility(View.VISIBLE);
        expandArrow.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Collapses the folder panel before hiding its arrow, because togglePanel ignores clicks while
     * the arrow is hidden and could not close the panel afterwards.
     */
    private void showEmptyState() {
        collapsePanel();
        folderPanel.setVisibility(View.INVISIBLE);
        expandArrow.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.P0);

        String imageVideoText = getString(R.string.S0);
        SpannableString imageVideoSpannable = new SpannableString(imageVideoText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                onTakeClick();
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Characters 6 to 10 of the string become a link to onTakeClick. The string must therefore
        // be at least 10 characters long, or setSpan throws.
        imageVideoSpannable.setSpan(clickableSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageVideoSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00A5EB")), 6, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyText.setText(imageVideoSpannable);
        // A movement method is needed for the ClickableSpan to receive taps.
        emptyText.setMovementMethod(SpanMovementHelper.getInstance());
    }

    /**
     * Returns true only if the panel was open and has now been closed.
     */
    private boolean collapsePanel() {
        if (expandLayout.isExpanded()) {
            expandLayout.collapse();
            expandArrow.setSelected(false);
            return true;
        }
        return false;
    }

    /**
     * Used below API 29; the Album library passes the saved file's path to onCameraResult.
     */
    private void takePicture() {
        Album.camera(this).image().onResult(this::onCameraResult).start();
    }

    /**
     * Must run before initViews, which reads these fields. The album button toggles the folder
     * panel and the camera button starts a capture.
     */
    public void bindViews(View view) {
        topBar = view.findViewById(R.id.J0);
        titleText = view.findViewById(R.id.O0);
        expandArrow = view.findViewById(R.id.M0);
        countText = view.findViewById(R.id.S0);
        imageRecycler = view.findViewById(R.id.W0);
        imageRefresh = view.findViewById(R.id.Y0);
        folderPanel = view.findViewById(R.id.R0);
        folderRecycler = view.findViewById(R.id.X0);
        folderRefresh = view.findViewById(R.id.Z0);
        expandLayout = view.findViewById(R.id.L0);
        previewLayout = view.findViewById(R.id.T0);
        previewImage = view.findViewById(R.id.U0);
        emptyLayout = view.findViewById(R.id.Q0);
        emptyText = view.findViewById(R.id.a1);
        bottomBar = view.findViewById(R.id.K0);
        albumButton = view.findViewById(R.id.N0);
        cameraButton = view.findViewById(R.id.P0);
        albumButton.setOnClickListener(this::onAlbumClick);
        cameraButton.setOnClickListener(this::onTakeButtonClick);
        initViews();
    }

    /**
     * The throttle is keyed on the camera button's id, so a tap on the empty-state link and a tap
     * on the button share one throttle. The handler is called directly rather than posted to
     * EventBus.
     */
    public void onTakeClick() {
        // Ignore rapid repeated clicks
        if (ClickUtils.isFastClick(R.id.P0)) {
            return;
        }
        onImageTakeEvent(new EventFactory().newImageTakeEvent());
    }

    /**
     * Does nothing while the arrow is hidden, which is the case in the empty state.
     */
    public void togglePanel() {
        if (expandArrow.getVisibility() == View.VISIBLE) {
            if (expandLayout.isExpanded()) {
                collapsePanel();
            } else {
                expandPanel();
            }
        }
    }

    protected void initViews() {
        imageRefresh.setReboundInterpolator(new DecelerateInterpolator());
        folderRefresh.setReboundInterpolator(new DecelerateInterpolator());

        // getArguments must be non-null, so create the fragment through newInstance with a bundle.
        // A missing limit reads as 0.
        imageAdapter = new ImageAdapter(getArguments().getParcelableArrayList(alreadyKey), getArguments().getInt(limitKey), getArguments().getBoolean(canEditKey, true));
        imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        imageRecycler.setAdapter(imageAdapter);

        folderAdapter = new FolderAdapter();
        folderRecycler.addItemDecoration(
                new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.i4, ScreenUtils2.dp2px(93.0F), false)
        );
        folderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        folderRecycler.setAdapter(folderAdapter);
        // Requests storage permission under tip key "3". On grant, a new MediaDataSource loads the
        // folders and calls back onFoldersLoaded on this fragment.
        PermissionsKt.requestPermissionsWithProxy(
                new PermissionRequestCallback() {
                    @Override
                    public void onResult(final boolean granted) {
                        if (granted) {
                            mediaDataSource = new MediaDataSource(requireActivity());
                            mediaDataSource.load(ImagePickerFragment.this);
                        } else {

                            // When the permission is permanently denied, a dialog offers to open
                            // the app's settings page. Otherwise only a short toast is shown and
                            // nothing loads.
                            if (PermissionUtils.isDeniedPermanently(requireActivity(), PermissionsKt.getStoragePermissions())) {
                                new AlertDialog.Builder(
                                        requireActivity()
                                ).setTitle("授权提示").setMessage(R.string.u1).setPositiveButton(
                                        R.string.v0, (dialog, which) -> {
                                            dialog.dismiss();
                                            AppPackageHelper.INSTANCE.openAppSettings(AppPackageHelper.INSTANCE.getPackageName());
                                        }
                                ).setNegativeButton(
                                        R.string.v, (dialog, which) -> dialog.dismiss()
                                ).show();
                            } else {
                                ToastHelper.INSTANCE.showShortResToast(R.string.l0);
                            }

                        }
                    }

                    @Override
                    public @NonNull Activity getHostActivity() {
                        return requireActivity();
                    }

                    // onFinish and onShowTip hide and show the inline permission explanation in
                    // the layout, and both check binding before touching it.
                    @Override
                    public void onFinish() {
                        if (binding != null) {
                            binding.dialogPermission.getRoot().setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onShowTip() {
                        if (binding != null) {
                            binding.dialogPermission.descriptionText.setText(PermissionTipHelper.getDescriptions().get("3"));
                            binding.dialogPermission.titleText.setText(PermissionTipHelper.getPermissionTitle("3"));
                            binding.dialogPermission.getRoot().setVisibility(View.VISIBLE);
                        }

                    }
                }, "3"
        );

        // Sets the confirm button from the preselected images before any folder has loaded.
        onImageSelectEvent(null);
    }

    /**
     * mediaDataSource stays null if storage permission was never granted, hence the check.
     */
    public void releaseDataSource() {
        if (mediaDataSource != null) {
            mediaDataSource.release();
        }
    }

    @Override
    public void onFoldersLoaded(ArrayList<ImageFolder> folders) {
        // An empty list means no image folders were found, so the empty state is shown instead of
        // the grid.
        if (folders.size() > 0) {
            folderAdapter.updateFolders(folders);
            showImageList();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onDataReset() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the new MediaStore item is added and selected, as in onCameraResult. On any
        // other result for this request, the empty row made by createImageUri is deleted so no
        // blank entry remains.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

            folderAdapter.addImage(
                    MediaDataSource.imageItemFromUri(cameraUri)
            );
            showImageList();

            imageAdapter.selectFirstImage();
            onImageSelectEvent(null);

            MediaPickUtils.refreshGallery(requireActivity(), cameraUri);
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && cameraUri != null) {
            requireActivity().getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers on attach. onDestroyView unregisters, and onViewCreated registers again when
        // the view is rebuilt without a new attach.
        EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        binding = LayoutFragmentImagePickerBinding.inflate(
                inflater, container, false
        );
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the data source together with the views it feeds.
        releaseDataSource();
    }

    @Subscribe
    public void onFolderSelectEvent(@NonNull final EventFactory.FolderEvent event) {
        // Collapses the panel first so the chosen folder's images are not hidden behind it.
        collapsePanel();
        showFolder(event.folder);
    }

    @Subscribe
    public void onImagePickerPreEvent(@NonNull final EventFactory.ImageExpandEvent event) {
        // Loads the item's image into the preview. With expand false, the preview's open or closed
        // state is left as it is.
        ImageLoader2.getInstance().displayUri(
                event.item.getUri(), previewImage, ImageLoader2.noCacheOptions().build()
        );
        if (event.expand) {
            previewLayout.expand();
        }
    }

    /**
     * Nullable so code in this class can call it directly to refresh the button. With 3 selected
     * images, the button is enabled and its text is R.string.U0 formatted with "3". With none, it
     * is disabled and shows R.string.D3.
     */
    @Subscribe
    public void onImageSelectEvent(@Nullable final EventFactory.RefreshEvent event) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countText.getLayoutParams();
        int n = imageAdapter.getSelectedImages().size();
        if (n > 0) {
            binding.ok.setEnabled(true);
            binding.ok.setText(getString(R.string.U0, n + ""));
            binding.ok.setTextColor(ContextCompat.getColor(requireContext(), R.color.M));
        } else {
            binding.ok.setEnabled(false);
            binding.ok.setText(R.string.D3);
            binding.ok.setTextColor(Color.parseColor("#33c8102e"));
            binding.ok.setTextColor(ContextCompat.getColor(requireContext(), R.color.N));
        }
        countText.setLayoutParams(layoutParams);
    }

    @Subscribe
    public void onImageTakeEvent(@NonNull final EventFactory.ImageTakeEvent event) {
        // Requests camera permission under tip key "2". On grant, API 29 and above use
        // launchCameraIntent and older versions use takePicture. A permanent denial opens the app
        // settings at once, unlike the storage request's dialog, while a temporary denial shows a
        // toast.
        PermissionsKt.requestPermissionsWithProxy(
                new PermissionRequestCallback() {
                    @Override
                    public void onResult(final boolean granted) {
                        if (granted) {
                            if (Build.VERSION.SDK_INT >= 29) {
                                launchCameraIntent();
                            } else {
                                takePicture();
                            }
                        } else {
                            if (PermissionUtils.isDeniedPermanently(requireActivity(), Manifest.permission.CAMERA)) {
                                AppPackageHelper.INSTANCE.openAppSettings(AppPackageHelper.INSTANCE.getPackageName());
                            } else {
                                ToastHelper.INSTANCE.showShortResToast(R.string.t1);
                            }
                        }
                    }

                    @Override
                    public @NonNull Activity getHostActivity() {
                        return requireActivity();
                    }

                    @Override
                    public void onFinish() {
                        if (binding != null) {
                            binding.dialogPermission.getRoot().setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onShowTip() {
                        if (binding != null) {
                            binding.dialogPermission.descriptionText.setText(PermissionTipHelper.getDescriptions().get("2"));
                            binding.dialogPermission.titleText.setText(PermissionTipHelper.getPermissionTitle("2"));
                            binding.dialogPermission.getRoot().setVisibility(View.VISIBLE);
                        }

                    }
                }, "2"
        );

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the Uri of a capture that may still be in progress when the fragment was
        // recreated.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(CAMERA_URI_KEY);
        }
        // Needed when the view is recreated after onDestroyView unregistered, because onAttach
        // does not run again. The check avoids a second registration on first creation, when
        // onAttach has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs after onCreateView has set binding, which onImageSelectEvent, called from
        // initViews, relies on.
        bindViews(view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_URI_KEY, cameraUri);
    }
}
