package unnamed;

import com.opera.android.infobar.InfoBarActions;
import com.opera.android.infobar.Infobar;

/**
 * The partner search promotion infobar's buttons (PromptFactory, kind 6): the primary button
 * accepts the partner engine, the secondary one declines it; either answer goes to the request,
 * then the promotion goes on (completion).
 */
public final class YandexInfobarAction implements Infobar.Listener {
    public final PartnerSearchPromotion.PartnerInfobarRequest request;
    public final int kind;
    public final Runnable completion;

    public YandexInfobarAction(PartnerSearchPromotion.PartnerInfobarRequest request, int kind, Runnable completion) {
        this.request = request;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public final void onAction(Infobar infobar, InfoBarActions.Action action) {
        request.onDecided(action == InfoBarActions.Action.Primary);
        completion.run();
    }
}
