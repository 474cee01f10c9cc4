// Stand-in for com.yalantis.ucrop.view.UCropView (uCrop, served by no registry here): the view that shows
// the image being cropped, fitted and centred.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class UCropView extends AppCompatImageView {

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
