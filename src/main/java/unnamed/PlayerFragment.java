package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * The fragment that plays an ad's cached video: it holds the ad creative and the video controller
 * that plays it, a click listener told of clicks on it, and the popup of its controls.
 * ClickListenerE kind 0 toggles the video; ViewClickHandler2 kind 3 forwards a click.
 */
public class PlayerFragment extends Fragment {
    /** Told when the player is clicked. */
    public interface ClickListener {
        void onClicked(PlayerFragment fragment);
    }

    /** Whether a video waits to start by itself; one flag for every player. */
    public static boolean autoplayPending;

    public NativeAdData.AdCreative adCreative;
    public VideoController videoController;
    public ClickListener clickListener = fragment -> { };
    public PopupWindow popup = new PopupWindow();
    /** The view showing the player's image (BitmapLoadListener sets it). */
    public android.widget.ImageView imageView;
    /** The image load in flight, if any; dropped when it fails. */
    public Object pendingRequest;

    /** Shows the play button for the controller's current state. */
    public void refreshControls() {
        VideoController controller = videoController;
        if (controller == null || controller.playButton == null) {
            return;
        }
        controller.playButton.setVisibility(controller.isPlaying() ? View.GONE : View.VISIBLE);
    }

    /** A click on the player's view: its controls are shown again for the current state. */
    public void onViewClicked(View view) {
        refreshControls();
    }
}
