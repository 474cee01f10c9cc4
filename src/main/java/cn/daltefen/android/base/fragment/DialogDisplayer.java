/*
 * Declares calls for registering a possibly null content view and for showing through a
 * FragmentManager or FragmentTransaction under a tag; each returns a DialogDisplayer, so calls can
 * be chained.
 */
package cn.daltefen.android.base.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DialogDisplayer {

    @NonNull
    DialogDisplayer registerView(@Nullable View contentView);

    @NonNull
    DialogDisplayer show(@NonNull FragmentManager manager, @NonNull String tag);

    @NonNull
    DialogDisplayer show(@NonNull FragmentTransaction transaction, @NonNull String tag);

    @NonNull
    DialogDisplayer showNow(@NonNull FragmentManager manager, @NonNull String tag);
}
