/*
 * Defines the event objects that the media picker's parts pass over EventBus, along with the
 * factory methods that build them. Each event holds only public fields set by its constructor, or
 * no fields at all. Static nested events come from static factories. The rest are inner classes,
 * so they can only be built through an EventFactory instance, as in new
 * EventFactory().newImageExpandEvent(...). ImagePickerFragment subscribes to FolderEvent,
 * ImageExpandEvent, RefreshEvent and ImageTakeEvent, and it also calls those handlers directly
 * with events built here.
 */
package cn.daltefen.paper.lib.mediapicker.event;

import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.paper.lib.mediapicker.parse.CacheInfo;

import java.util.ArrayList;

public class EventFactory {

    /**
     * Asks subscribers to show item in the preview. With expand true the preview panel also opens;
     * with false the image is only loaded, as ImagePickerFragment.showFolder does when it switches
     * folders.
     */
    public class ImageExpandEvent {

        public ImageItem item;
        public boolean expand;

        public ImageExpandEvent(final ImageItem item, final boolean expand) {

            this.item = item;
            this.expand = expand;
        }
    }

    /**
     * Carries no data, like the other field-less events here, so subscribers react to the event
     * type alone.
     */
    public class CollapseEvent {
    }

    public static class ScanEvent {
    }

    public static class InventoryEvent {
        public String inventoryId;

        /**
         * The constructor is package-private, so code outside this package gets an instance only
         * through newInventoryEvent. LoadEvent, TargetEvent, AdWinEvent, SubscribeEvent and
         * ResetAllEvent follow the same pattern with their static factories.
         */
        InventoryEvent(final String inventoryId) {
            this.inventoryId = inventoryId;
        }
    }

    public static class LoadEvent {
        LoadEvent() {
        }
    }

    public static class TargetEvent {

        /**
         * Typed as Object, so subscribers have to check or cast it themselves.
         */
        public Object target;

        TargetEvent(final Object object) {
            target = object;
        }
    }

    public static class AdWinEvent {

        public AdInfo adInfo;
        public String winUrl;
        public Object target;

        AdWinEvent(final AdInfo adInfo, final String winUrl, final Object target) {
            this.adInfo = adInfo;
            this.winUrl = winUrl;
            this.target = target;
        }
    }

    public static class SubscribeEvent {

        public boolean subscribe;
        /**
         * Stored as given and may be null; the event never runs it, so any call is left to the
         * subscriber.
         */
        public Runnable callback;

        SubscribeEvent(final boolean subscribe, final Runnable callback) {
            this.subscribe = subscribe;
            this.callback = callback;
        }
    }

    /**
     * ImagePickerFragment handles this by collapsing its folder panel and showing this folder's
     * images. It appends them instead of replacing them when the title already shows the folder's
     * name.
     */
    public class FolderEvent {

        public ImageFolder folder;

        public FolderEvent(final ImageFolder album) {
            this.folder = album;
        }
    }

    /**
     * Handled by ImagePickerFragment.onImageSelectEvent, which recounts the selected images and
     * updates the confirm button.
     */
    public class RefreshEvent {
    }

    public static ScanEvent newScanEvent() {
        return new ScanEvent();
    }

    public static InventoryEvent newInventoryEvent(String inventoryId) {
        return new InventoryEvent(inventoryId);
    }

    public static LoadEvent newLoadEvent() {
        return new LoadEvent();
    }

    /**
     * Handled by ImagePickerFragment.onImageTakeEvent, which asks for camera permission and then
     * opens a camera.
     */
    public class ImageTakeEvent {
    }

    public static class ResetAllEvent {

        ResetAllEvent() {
        }
    }

    public static TargetEvent newTargetEvent(final Object o) {
        return new TargetEvent(o);
    }

    public static AdWinEvent newAdWinEvent(
            final AdInfo adInfo, final String winUrl, final Object target
    ) {
        return new AdWinEvent(adInfo, winUrl, target);
    }

    public static SubscribeEvent newSubscribeEvent(
            final boolean subscribe, final Runnable purchasedCallback
    ) {
        return new SubscribeEvent(subscribe, purchasedCallback);
    }

    /**
     * This is an instance method because FolderEvent is an inner class and needs an enclosing
     * EventFactory. The same holds for every non-static factory below.
     */
    public FolderEvent newFolderEvent(final ImageFolder album) {
        return new FolderEvent(album);
    }

    public class DismissEvent {
    }

    public class ResetEvent {
        ResetEvent() {
        }
    }

    public DismissEvent newDismissEvent() {
        return new DismissEvent();
    }

    public ImageExpandEvent newImageExpandEvent(final ImageItem item, final boolean expand) {
        return new ImageExpandEvent(item, expand);
    }

    public CollapseEvent newCollapseEvent() {
        return new CollapseEvent();
    }

    public RefreshEvent newRefreshEvent() {
        return new RefreshEvent();
    }

    public ImageTakeEvent newImageTakeEvent() {
        return new ImageTakeEvent();
    }

    public ResetEvent newResetEvent() {
        return new ResetEvent();
    }

    public static ResetAllEvent newResetAllEvent() {
        return new ResetAllEvent();
    }

    public class VideoEvent {

        public VideoModule video;

        public VideoEvent(final VideoModule video) {
            this.video = video;
        }
    }

    public VideoEvent newVideoEvent(final VideoModule video) {
        return new VideoEvent(video);
    }

    public class StopEvent {
        StopEvent() {
        }
    }

    public StopEvent newStopEvent() {
        return new StopEvent();
    }

    public class CloseEvent {
    }

    public CloseEvent newCloseEvent() {
        return new CloseEvent();
    }

    public class TitleEvent {

        public String title;

        public TitleEvent(final String title) {
            this.title = title;
        }
    }

    public TitleEvent newTitleEvent(final String title) {
        return new TitleEvent(title);
    }

    public class ReloadEvent {
        ReloadEvent() {
        }
    }

    public ReloadEvent newReloadEvent() {
        return new ReloadEvent();
    }

    public class ExitEvent {
        ExitEvent() {
        }
    }

    public ExitEvent newExitEvent() {
        return new ExitEvent();
    }

    public class VoteEvent {

        public boolean pkType;
        public String voteTitle;
        /**
         * The list is stored by reference, so later changes made by the sender are seen by
         * subscribers.
         */
        public ArrayList<String> voteOptions;

        VoteEvent(
                final boolean pkType, final String voteTitle, final ArrayList<String> voteOptions
        ) {
            this.pkType = pkType;
            this.voteTitle = voteTitle;
            this.voteOptions = voteOptions;
        }
    }

    public VoteEvent newVoteEvent(
            final boolean pkType, final String voteTitle, final ArrayList<String> voteOptions
    ) {
        return new VoteEvent(pkType, voteTitle, voteOptions);
    }

    public class AttentionEvent {

        /**
         * Not set by the constructor, so it stays false until a holder of the event assigns it.
         */
        public boolean flag;
        public boolean attention;

        public AttentionEvent(final boolean attention) {
            this.attention = attention;
        }
    }

    public AttentionEvent newAttentionEvent(final boolean attention) {
        return new AttentionEvent(attention);
    }

    public class CurrentIdEvent {

        public String currentId;

        CurrentIdEvent(final String currentId) {
            this.currentId = currentId;
        }
    }

    public CurrentIdEvent newCurrentIdEvent(final String currentId) {
        return new CurrentIdEvent(currentId);
    }

    public class CacheEvent {

        public CacheInfo cacheInfo;

        /**
         * Package-private; code outside the package builds this through newCacheEvent.
         */
        CacheEvent(final CacheInfo cacheInfo) {
            this.cacheInfo = cacheInfo;
        }
    }

    public class ParametersEvent {

        public ArrayList<String> parameters;

        public ParametersEvent(final ArrayList<String> parameters) {
            this.parameters = parameters;
        }
    }

    public ParametersEvent newParametersEvent(final ArrayList<String> parameters) {
        return new ParametersEvent(parameters);
    }

    public CacheEvent newCacheEvent(final CacheInfo cacheInfo) {
        return new CacheEvent(cacheInfo);
    }

    public class NodeIdEvent {

        public String nodeId;

        public NodeIdEvent(final String nodeId) {
            this.nodeId = nodeId;
        }
    }

    public NodeIdEvent newNodeIdEvent(final String nodeId) {
        return new NodeIdEvent(nodeId);
    }
}
