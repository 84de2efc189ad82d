package unnamed;

import com.opera.android.ui.UiRequest;

/** The downloads screen's controller: it shows the UI requests (sheets, dialogs) sent to it. */
public interface DownloadsController {
    void onUiRequest(UiRequest request);
}
