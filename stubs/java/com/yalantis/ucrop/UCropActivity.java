// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop, served by no registry here): shows the source
// image under a bar with a confirm button; confirming crops the largest centred part of the aspect ratio
// given (the whole image without one), scales it down to the maximum result size given, writes it to the destination Uri in the compression format and
// quality given, and returns that Uri and the image's size (UCrop.getOutput, getOutputImageWidth/Height). Back, or an image that can't be read or written,
// returns RESULT_CANCELED without data.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public static final int ALL = 3;

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        getWindow().setStatusBarColor(extras.getInt(UCrop.Options.STATUS_BAR_COLOR, Color.BLACK));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView confirm = new TextView(this);
        confirm.setText("OK");
        confirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        confirm.setPadding(32, 32, 32, 32);
        confirm.setBackgroundColor(extras.getInt(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY));
        confirm.setTextColor(extras.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE));
        confirm.setOnClickListener(v -> crop(extras));
        root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
        UCropView image = new UCropView(this);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        // With no MAX_BITMAP_SIZE, the 0 default decodes the source at full size here. uCrop
        // instead works out a limit from the screen size when none is set.
        source = decode(extras.getParcelable(UCrop.EXTRA_INPUT_URI), extras.getInt(UCrop.Options.MAX_BITMAP_SIZE, 0));
        // A source that can't be read ends with RESULT_CANCELED and no data here. uCrop returns
        // UCrop.RESULT_ERROR with the Throwable in the result instead.
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        image.setImageBitmap(source);
    }

    private void crop(Bundle extras) {
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        int width = source.getWidth(), height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X), maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        String format = extras.getString(UCrop.Options.COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name());
        try (OutputStream out = open(output)) {
            cropped.compress(Bitmap.CompressFormat.valueOf(format), extras.getInt(UCrop.Options.COMPRESSION_QUALITY, 90), out);
            // The result holds only the output Uri, width and height. uCrop's result also carries
            // the crop's aspect ratio and its x and y offsets in the source image.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }

    /** Decodes the image, halving its size until its longest side is within maxSize (0: any size). */
    private Bitmap decode(Uri uri, int maxSize) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = read(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (maxSize > 0 && Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxSize) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = read(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private InputStream read(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private OutputStream open(Uri uri) throws IOException {
        if (!"file".equals(uri.getScheme())) return getContentResolver().openOutputStream(uri);
        File file = new File(uri.getPath());
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }
}
