package unnamed;

import android.util.Base64;

import com.opera.android.browser.chromium.contextmenu.ContextMenuHelper;

/**
 * The context menu's "send to my flow" for a blob: image (ClickHandler6 kind 2): a blob: URL is
 * only readable inside the page, so the image is fetched from the renderer (PNG, ContextMenuHelper
 * .retrieveImage format 1) and sent as a PNG data URL, with the link's name as its text. Empty
 * image data sends nothing.
 */
public final class BlobSaveTask implements ContextMenuHelper.ImageCallback {
    public final MyFlowSender sender;
    public final String name;

    public BlobSaveTask(MyFlowSender sender, String name) {
        this.sender = sender;
        this.name = name;
    }

    @Override
    public final void onImageDownloaded(int width, int height, byte[] image) {
        if (image == null || image.length == 0) {
            return;
        }
        this.sender.send("data:image/png;base64," + Base64.encodeToString(image, Base64.NO_WRAP), this.name);
    }
}
