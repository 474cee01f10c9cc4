/*
 * Overlay laid over a scrolling web page that places video cards as absolutely positioned children
 * at page coordinates from a NewsClickedBean, and owns a small player whose container is shown or
 * hidden as cards leave or re-enter the layer. Each card's page y sits in tag T9, so screen y is
 * recomputed as webTopMargin + page y - scroll offset whenever onScrolled or setWebTopMargin runs.
 * After each reposition updatePlayback calls d1 between an active card and the small player.
 * setScrollView has to be called before the first card is added, since placement reads its scroll
 * offset.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.WebUrlBody;
import cn.daltefen.ipshanghai.ui.work.widget.web.NewsClickedBean;
import cn.daltefen.ipshanghai.utils.click.ClickUtils;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.R;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewAuto;

import java.util.ArrayList;

import app.player.listener.SimplePlayListener;

public class MediaSuspendView extends FrameLayout {

    public MediaSuspendView(Context context) {
        this(context, null);
    }

    public MediaSuspendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaSuspendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PPVideoViewAuto videoView;
    public TextView titleView;
    public View container;
    protected View closeButton;

    protected TinyViewCallback callback;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    /**
     * Top offset of the web content inside this layer, added to every card's page y.
     */
    private int webTopMargin;
    /**
     * Slots indexed by NewsClickedBean index, created on the first showVideoAt call with that
     * call's bodies size.
     */
    private ContVideoViewHolder[] holders;
    private void init(Context context) {
        View view = View.inflate(context, R.layout.l, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the player layout spans the width at its
        // natural height.
        addView(view, new FrameLayout.LayoutParams(-1, -2));
        // In the layout editor views are left unbound and no listeners are added.
        if (isInEditMode()) return;
        bindViews(view);
        videoView.addPlayListener(new SimplePlayListener() {
            @Override
            public void onPlayCompleted(@Nullable IPlayerView ipv) {
                super.onPlayCompleted(ipv);
                hideTiny();
            }
        });
        // Completion and reset both hide the small player's container.
        videoView.setOnResetListener(this::hideTiny);
    }

    public void bindViews(View view) {
        videoView = view.findViewById(R.id.H);
        titleView = view.findViewById(R.id.U);
        container = view.findViewById(R.id.e0);
        closeButton = view.findViewById(R.id.T);
        closeButton.setOnClickListener(this::onClickTiny);
    }

    protected float getTagY(View view) {
        Object tag = view.getTag(cn.com.evderio.ningbo.R.id.T9);
        // Children without the tag count as page y 0.
        return tag != null ? (Float)tag : 0;
    }

    private boolean isContainer(View view) {
        return view == container;
    }

    public void addMediaView(View view, NewsClickedBean clickedBean) {
        addView(view, new LayoutParams(
                (int)(clickedBean.getPos_w() * 1f),
                (int)(clickedBean.getPos_h() * 1f)));
        view.setX(clickedBean.getPos_x() * 1f);
        float y = clickedBean.getPos_y() * 1f;
        // Example: webTopMargin 200, pos_y 1500, scrollY 1300 gives screen y 400.
        view.setY(webTopMargin + y - scrollView.getScrollY());
        view.setTag(cn.com.evderio.ningbo.R.id.T9, y);
    }

    public void addAudioView(View view, NewsClickedBean clickedBean) {
    }

    public void showVideoAt(NewsClickedBean clickedBean, ArrayList<WebUrlBody> bodies) {
        int index = clickedBean.getIndex();
        // An index outside bodies does nothing.
        if (bodies != null && bodies.size() > index) {
            if (holders == null) {
                holders = new ContVideoViewHolder[bodies.size()];
            }
            RecyclerView.ViewHolder holder = holders[index];
            // First request for an index builds, binds and adds a card, then calls K() on it;
            // later requests only re-place the existing card.
            if (holder == null) {
                WebUrlBody body = bodies.get(index);
                ContVideoViewHolder viewHolder = new ContVideoViewHolder(this,
                        View.inflate(getContext(),
                                cn.com.evderio.ningbo.R.layout.H0,
                                null));
                viewHolder.bind(body);
                addMediaView(viewHolder.itemView, clickedBean);
                holders[index] = viewHolder;
                viewHolder.videoView.K();
            } else {
                // Only y is refreshed here; size and x stay as first set.
                float y = clickedBean.getPos_y() * 1f;
                holder.itemView.setY(webTopMargin + y - scrollView.getScrollY());
                holder.itemView.setTag(cn.com.evderio.ningbo.R.id.T9, y);
            }
        }
    }

    // Item scrolled out of view: hand its playback over; back in view: take it back from the floating player
    private void updatePlayback(ContVideoViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        PPVideoView videoView = viewHolder.videoView;
        int viewHeight = itemView.getHeight();
        int layoutHeight = getHeight();
        // Example with height 300: y -300, or y at the layout height, counts as out, while y -299
        // keeps the card inline, so a partly visible card stays put.
        boolean shouldTiny = -itemView.getY() >= viewHeight ||
                (itemView.getY() >= layoutHeight);
        if (shouldTiny) {
            // Only a preparing, playing or paused card hands over, so an idle card leaving view
            // leaves the small player hidden.
            if (videoView.isPreparing() || videoView.isPlaying() || videoView.isPaused()) {
                videoView.d1(this.videoView);
                showTiny();
            }
        } else {
            // The way back needs h1(card) to be true and the small player to be preparing, playing
            // or paused.
            if (this.videoView.h1(videoView)) {
                if (this.videoView.isPreparing() ||
                        this.videoView.isPlaying() ||
                        this.videoView.isPaused()) {
                    this.videoView.d1(videoView);
                    hideTiny();
                }
            }
        }
    }

    public void onScrolled(int dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContainer(child)) continue;
            // dy is the absolute scroll offset, not a delta, matching scrollView.getScrollY used
            // when cards are added.
            child.setY(webTopMargin + getTagY(child) - dy);
            if (child.getTag() instanceof ContVideoViewHolder) {
                updatePlayback((ContVideoViewHolder)child.getTag());
            }
        }
    }

    public void onTinyClicked(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        videoView.reset();
    }

    public void removeVideo(ContVideoViewHolder viewHolder) {
        removeView(viewHolder.itemView);
        // Every slot holding this holder is emptied, so a later showVideoAt for that index builds
        // a fresh card.
        if (holders != null) {
            for (int i = 0; i < holders.length; i++) {
                if (holders[i] == viewHolder) {
                    holders[i] = null;
                }
            }
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setScrollView(@NonNull NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setTinyViewCallback(TinyViewCallback callback) {
        this.callback = callback;
    }

    public void setWebTopMargin(int top) {
        if (webTopMargin != top) {
            // Children hold absolute y, so they shift by the difference: margin 100 to 150 gives
            // delta -50 and moves each child 50 down.
            int delta = webTopMargin - top;
            this.webTopMargin = top;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isContainer(child)) continue;
                child.setY(child.getY() - delta);
                if (child.getTag() instanceof ContVideoViewHolder) {
                    updatePlayback((ContVideoViewHolder)child.getTag());
                }
            }
        }
    }

    private void hideTiny() {
        // The guard fires the callback only on a real change, not on each scroll step that calls
        // hideTiny again.
        if (container.getVisibility() != INVISIBLE) {
            if (callback != null) {
                callback.onHide();
            }
            container.setVisibility(INVISIBLE);
        }
    }

    private void showTiny() {
        if (container.getVisibility() != VISIBLE) {
            if (callback != null) {
                callback.onShow();
            }
            container.setVisibility(VISIBLE);
        }
    }

    private void onClickTiny(View view) {
        onTinyClicked(view);
    }

    /**
     * Called just before the container's visibility changes.
     */
    public interface TinyViewCallback {
        void onShow();
        void onHide();
    }
}
