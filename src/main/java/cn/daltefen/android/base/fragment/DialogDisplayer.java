package cn.daltefen.android.base.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import b6.d_2;
import b6.e_2;

/**
 * Every method returns a DialogDisplayer, so registering a view and showing can be chained.
 */
public interface DialogDisplayer {

    @d_2
    DialogDisplayer registerView(@e_2 View contentView);

    @d_2
    DialogDisplayer show(@d_2 FragmentManager manager, @d_2 String tag);

    @d_2
    DialogDisplayer show(@d_2 FragmentTransaction transaction, @d_2 String tag);

    @d_2
    DialogDisplayer showNow(@d_2 FragmentManager manager, @d_2 String tag);
}
