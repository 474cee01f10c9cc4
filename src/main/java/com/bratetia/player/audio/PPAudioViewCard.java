/*
 * Makes a card player hand live playback to and from a hidden 1x1 PPAudioView kept in the
 * Activity's root view under R.id.bottom_audio_view. On detach, playback the helper lets this card
 * transfer moves into that bottom view, which is created if absent. On attach, a bottom view
 * playing the same url moves its state back into the card and is removed from the root.
 */
package com.bratetia.player.audio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;

public class PPAudioViewCard extends PPAudioView {
    public PPAudioViewCard(@NonNull Context context) {
        super(context);
    }

    public PPAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isGlobalAudioActive() {
        // True whenever the helper's current player is any PPAudioView, not necessarily this card.
        return playbackHelper.getCurrent() instanceof PPAudioView;
    }

    private boolean isSameSource(PPAudioView view) {
        return TextUtils.equals(url, view.url);
    }

    private void refreshIfActive() {
        if (isGlobalAudioActive()) {
            onIdle();
        }
    }

    @Override
    public void reset() {
        super.reset();
        // After 100 ms, if some PPAudioView is current, the card is redrawn in its idle state.
        postDelayed(() -> refreshIfActive(), 100);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playbackHelper.getCurrent() instanceof PPAudioView) {
            //先移除最底层
            PPAudioView current = (PPAudioView) playbackHelper.getCurrent();
            // Takes the state back only from the root's bottom view, and only when it plays the
            // same url, so another card's playback is left alone.
            if (isSameSource(current) && current.getId() == R.id.bottom_audio_view) {
                current.moveTo(this);
                ViewGroup rootView = PlayerUtils.getRootView(context);
                rootView.removeView(current);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Checked after super, which has already stopped this card's timer and unregistered it
        // from notifications.
        if (canTransfer(this)) {
            ViewGroup rootView = PlayerUtils.getRootView(context);
            PPAudioView bottom = rootView.findViewById(R.id.bottom_audio_view);
            if (bottom == null) {
                bottom = new PPAudioView(context);
                bottom.setId(R.id.bottom_audio_view);
                // A 1x1 size keeps the holder view in the hierarchy, so playback keeps a live view
                // while being practically invisible.
                rootView.addView(bottom, 1, 1);
            }
            moveTo(bottom);
        }
    }


}
