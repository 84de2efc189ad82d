/*
 * Starts the image editor: it reads the input and output URIs and output options from its Intent,
 * fills in defaults for any missing or out-of-range option, and hands them to an
 * ImageEditorFragment as arguments. Without an output URI it finishes at once. The fragment is
 * created only on a fresh start; when the activity is recreated with saved state, the fragment
 * manager restores it instead.
 */
package com.opera.hype.image.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ImageEditorFragment;
import unnamed.ImageMemory;
import kotlin.Unit;

public class ImageEditorActivity extends BaseActivity {
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.PNG;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflated = this.getLayoutInflater().inflate(R.layout.hype_ie_activity, null, false);
        if (inflated == null) {
            throw new NullPointerException("rootfusrodah");
        }
        setContentView((FrameLayout)inflated);
        if (savedInstanceState == null) {
            Intent intent = this.getIntent();
            Uri inputUri = intent != null ? (Uri) intent.getParcelableExtra("input") : null;
            intent = this.getIntent();
            Uri outputUri = intent != null ? (Uri) intent.getParcelableExtra("output") : null;
            // The output URI is required; the input URI may be null and is passed on as it is.
            if (outputUri == null) {
                ImageMemory memory = ImageMemory.INSTANCE;
                this.finish();
                return;
            }

            intent = this.getIntent();
            // Stays null only when there is no Intent.
            OutputProperties properties = null;
            if (intent != null) {
                Serializable outputFormat = intent.getSerializableExtra("output-format");
                // Any extra that is not a CompressFormat, including a missing one, falls back to
                // PNG.
                Bitmap.CompressFormat format = outputFormat instanceof Bitmap.CompressFormat
                        ? (Bitmap.CompressFormat) outputFormat : DEFAULT_FORMAT;

                int quality = intent.getIntExtra("output-quality", 100);
                // Quality outside 0 to 100 is treated as 100, the same as when the extra is
                // absent.
                if (quality < 0 || 100 < quality) {
                    quality = 100;
                }

                Point maxSize = (Point) intent.getParcelableExtra("output-max-size");
                // A missing size or one with a non-positive side becomes 1.2 times the screen in
                // pixels, truncated: 1080 by 2400 gives 1296 by 2880.
                if (maxSize == null || maxSize.x <= 0 || maxSize.y <= 0) {
                    DisplayMetrics metrics = this.getResources().getDisplayMetrics();
                    maxSize = new Point((int) ((float) metrics.widthPixels * 1.2F),
                            (int) ((float) metrics.heightPixels * 1.2F));
                }

                String description = intent.getStringExtra("output-description");
                // Missing description and comment become empty strings, so the properties hold no
                // null text.
                if (description == null) {
                    description = "";
                }

                String comment = intent.getStringExtra("output-comment");
                if (comment == null) {
                    comment = "";
                }

                WatermarkStrategy strategy = (WatermarkStrategy) intent.getParcelableExtra("output-watermark-strategy");
                if (strategy == null) {
                    strategy = WatermarkStrategy.DEFAULT;
                }

                properties = new OutputProperties(format, quality, maxSize, description, comment, strategy);
            }

            intent = this.getIntent();
            ArrayList tools;
            // An absent or empty tools list is passed to the fragment as null.
            if (intent == null || (tools = intent.getParcelableArrayListExtra("tools")) == null || tools.isEmpty()) {
                tools = null;
            }

            Fragment imageEditorFragment = new ImageEditorFragment();
            // The bundle carries the input, output and tools under the keys the activity read,
            // while the six output options travel together as one OutputProperties object.
            Bundle args = new Bundle();
            args.putParcelable("input", inputUri);
            args.putParcelable("output", outputUri);
            args.putParcelable("output-properties", properties);
            args.putParcelableArrayList("tools", tools);
            Unit unit = Unit.INSTANCE;
            imageEditorFragment.setArguments(args);

            // The editor becomes the primary navigation fragment of the transaction that adds it.
            getSupportFragmentManager().beginTransaction()
                    .setPrimaryNavigationFragment(imageEditorFragment)
                    .add(com.vellatec.R.id.content, imageEditorFragment, null)
                    .commit();
        }
    }
}
