/*
 * Fragment that shows a snapshot image with share and save buttons, choosing its layout from the
 * wide and portrait flags. A close request when position is positive dismisses at once; otherwise
 * it queues a confirmation alert through the app's dialog queue before anything is discarded. Each
 * pause reports position, count and results to the event sink.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.BrowserActivity2;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.RequestQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.chromium.base.ContentUriUtils;

public final class SnapshotDialog extends BaseBrowserFragment
{
    public static final int DEFAULT_INDEX = 0;
    public final BrowserEventSink sink;
    public final BrowserActivity2 activity;
    public final TaskExecutor appSettings;
    public final Uri sourceUri;
    public final Uri imageUri;
    public final int layoutRes;
    public final ArrayList<String> results = new ArrayList<>();
    public int count;
    public int position;

    public SnapshotDialog(Uri sourceUri, Uri imageUri, BrowserActivity activity, TaskExecutor appSettings, boolean portrait, boolean wide, BrowserEventSink sink)
    {
        this.sourceUri = sourceUri;
        this.imageUri = imageUri;
        this.activity = activity;
        this.appSettings = appSettings;
        this.sink = sink;
        int layout;
        // Wide wins over portrait: both true still gives the wide layout, and neither gives the
        // landscape one.
        if (wide)
        {
            layout = R.layout.snapshot_result_layout_wide;
        }
        else if (portrait)
        {
            layout = R.layout.snapshot_result_layout;
        }
        else
        {
            layout = R.layout.snapshot_result_layout_landscape;
        }
        this.layoutRes = layout;
    }

    @Override
    public void onDismissRequested(boolean isFling)
    {
        if (position > 0)
        {
            dismiss();
            return;
        }

        // The queue is fetched as a named system service from the fragment's context, so
        // requireContext throws if the fragment is not attached.
        RequestQueue queue = (DialogQueue) requireContext().getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");

        DiscardClickListener listener = new DiscardClickListener(this, isFling);
        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
        builder.titleResId = R.string.snapshot_discard_changes_question;
        builder.title = null;
        builder.setMessage(R.string.snapshot_explain_not_saved);
        builder.setPositiveButton(R.string.discard_button, listener);
        // Only the discard button gets a listener, which is given isFling; cancel gets none.
        builder.setNegativeButton(R.string.cancel_button, null);

        queue.enqueue(new AlertDialogRequest(builder));
    }

    @Override
    public int getNavTooltip()
    {
        return R.string.close_button;
    }

    @Override
    public int getNavIconRes(Context context)
    {
        return R.drawable.ic_material_close;
    }

    @Override
    public void inflateContainer(LayoutInflater inflater, ViewGroup container)
    {
        // attachToRoot is true, so the inflated layout is added to container immediately and root
        // is the container itself.
        View root = inflater.inflate(layoutRes, container, true);
        ImageView viewImage = (ImageView) ViewUtils.requireViewById(root, R.id.snapshot_image);
        com.squareup.picasso.Picasso picassoI = com.squareup.picasso.Picasso.get();
        Uri uri = this.imageUri;
        if (uri != null)
        {
            String loadKeyPrefix = uri.toString();

            // drop the memory-cached entries that were loaded for this uri
            // Picasso.invalidate drops every memory-cache key of this uri (the uri followed by '\n').
            picassoI.invalidate(uri);
        }

        // The load runs even when imageUri is null; only the cache invalidation above needs a uri.
        picassoI.load(uri).into(viewImage, null);

        Button buttonShare = (Button) ViewUtils.requireViewById(root, R.id.snapshot_share_button);

        // File URIs go through ContentUriUtils.b with a File built from their path; any other URI
        // is passed to the share click unchanged.
        Uri shareUri = FileUtils.isFileUri(imageUri) ? ContentUriUtils.b(new File(imageUri.getPath())) : imageUri;
        buttonShare.setOnClickListener(new DialogOptionClick(this, 3, shareUri));

        Button buttonSave = (Button) ViewUtils.requireViewById(root, R.id.snapshot_save_button);
        buttonSave.setOnClickListener(new ClickHandler3(this, 15));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Reported on every pause, not only on dismissal, so the sink can get the same values more
        // than once.
        sink.onJsPrompt(position, count, results);
    }
}
