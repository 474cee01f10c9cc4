/*
 * Recycler item wrapping one inline video card: bind hands a WebUrlBody's url, cover loader and
 * duration to the card, and a play listener hides the cover view before and at playback start and
 * shows it again on reset or completion. The holder sets itself as its item view's tag, which is
 * how MediaSuspendView recognises its cards among its children while scrolling.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.data.WebUrlBody;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.PublishCell;
import com.bratetia.player.source.PPVideoObject;

import app.player.listener.SimplePlayListener;

public class ContVideoViewHolder extends RecyclerView.ViewHolder {

    private MediaSuspendView suspendView;

    /**
     * Must run before the constructor wires listeners, which dereference videoView.
     */
    public void bindViews(View view) {
        videoView = view.findViewById(R.id.R1);
        container = view.findViewById(R.id.cc);
        coverView = view.findViewById(R.id.m3);
        durationView = view.findViewById(R.id.X9);
    }

    public PaperVideoViewCard videoView;
    public ConstraintLayout container;
    public View coverView;
    public TextView durationView;

    public ContVideoViewHolder(MediaSuspendView suspendView, View itemView) {
        super(itemView);
        this.suspendView = suspendView;
        bindViews(itemView);
        videoView.addPlayListener(new SimplePlayListener() {
            @Override
            public void onPlayReset(@Nullable IPlayerView ipv) {
                super.onPlayReset(ipv);
                if (coverView != null) coverView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPlayStart(@Nullable IPlayerView ipv) {
                super.onPlayStart(ipv);
                if (coverView != null) coverView.setVisibility(View.GONE);
            }

            @Override
            public void onPlayCompleted(@Nullable IPlayerView ipv) {
                super.onPlayCompleted(ipv);
                if (coverView != null) coverView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBeforeStart(@Nullable IPlayerView ipv) {
                super.onBeforeStart(ipv);
                ipv.t();
                if (coverView != null) coverView.setVisibility(View.GONE);
            }
        });
        videoView.getThumb().setOnClickListener(this::onThumbClick);
        // MediaSuspendView.onScrolled and setWebTopMargin read this tag to run updatePlayback on
        // the card.
        itemView.setTag(this);
    }

    private void onThumbClick(View view) {
        // Nothing happens unless A() or v0() is true; I(true) and I(false) bracket the canPlay
        // check, and K() runs only if PublishCell allows this card.
        if (videoView.A() || videoView.v0()) {
            videoView.I(true);
            if (PublishCell.getInstance().canPlay(videoView)) {
                videoView.K();
            }
            videoView.I(false);
        }
    }

    private static void loadCover(WebUrlBody body, ImageView imageView) {
        ImageLoader2.getInstance().displayUrl(body.getUrl(), imageView);
    }

    public void bind(WebUrlBody body) {
        PPVideoObject videoObject = new PPVideoObject();
        videoObject.y(body.getUrl());
        videoView.m1(videoObject, "", false, "ipshanghai.prop", "video_tiny");
        // Cover loads on demand: the card passes its own ImageView and ImageLoader2 shows the
        // body's url in it.
        videoView.setThumbLoader(imageView -> loadCover(body, imageView));
        durationView.setText(body.getDuration());
        videoView.J(true);
    }

    public String getTag() {
        return tag;
    }

    private String tag;
}
