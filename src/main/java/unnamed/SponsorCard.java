package unnamed;

import android.net.Uri;

import com.opera.android.live_score.CardContent;

import java.io.File;

/**
 * The live score section's sponsor: what the header's sponsor line shows (content: text, icon or
 * nothing, with its link), and the sponsor banner - its image, the link it opens and its position
 * among the score cards.
 */
public final class SponsorCard {
    public final CardContent content;
    public final File imageFile;
    public final int position;
    public final Uri imageLink;

    public SponsorCard(CardContent content, File imageFile, int position, Uri imageLink) {
        this.content = content;
        this.imageFile = imageFile;
        this.position = position;
        this.imageLink = imageLink;
    }
}
