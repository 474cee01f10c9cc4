// Stand-in for com.mob.moblink.MobLinkActivity (MobLink, served by no registry here): the activity a link
// opens; it hands the link to MobLink to restore its scene, and closes.
package com.mob.moblink;

import android.app.Activity;
import android.os.Bundle;

public class MobLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobLink.updateNewIntent(getIntent(), this);
        finish();
    }
}
