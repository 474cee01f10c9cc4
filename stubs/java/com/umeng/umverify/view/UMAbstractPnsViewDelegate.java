// Stand-in for com.umeng.umverify.view.UMAbstractPnsViewDelegate (Umeng one-key login, served by no
// registry here and not rebuilt): told when the app's own layout on the carrier's sign-in page is created.
// The stand-in shows no such page, so it is never told.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
