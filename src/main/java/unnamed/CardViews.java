package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of a live score match card (live_score_card_live, _scheduled, _finished): the card,
 * its title and status texts, one name-and-logo group and one score per team and the notification
 * control.
 */
public final class CardViews {
    public final View cardRoot;
    public final View titleText;
    public final View status;
    public final ButtonPair firstTeam;
    public final ButtonPair secondTeam;
    public final ScoreViews scoreA;
    public final ScoreViews scoreB;
    public final View notificationLayout;

    public CardViews(View root) {
        this.cardRoot = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.status = root.findViewById(R.id.status_text);
        this.firstTeam = ButtonPair.bind(root.findViewById(R.id.first_team));
        this.secondTeam = ButtonPair.bind(root.findViewById(R.id.second_team));
        StylingTextView scoreA = root.findViewById(R.id.score_a);
        StylingTextView scoreB = root.findViewById(R.id.score_b);
        this.scoreA = new ScoreViews(scoreA, scoreA);
        this.scoreB = new ScoreViews(scoreB, scoreB);
        this.notificationLayout = root.findViewById(R.id.notification_layout);
    }

    public static CardViews bind(View root) {
        return new CardViews(root);
    }
}
