package cn.daltefen.android.base.activity.immersion;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The steps an immersive screen runs once super.onCreate has returned: first its content view,
 * then its status-bar immersion.
 */
public interface ActivityImmersion {

    /**
     * Inflates and sets the content view.
     */
    default void initContentView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Applies the status-bar immersion to the views set by initContentView.
     */
    default void initImmersionBar() {
    }
}
