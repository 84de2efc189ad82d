/*
 * The constructors only store their objects; nothing is read until run. run's switch casts target
 * and the arguments to the types its kind expects, so callers must pass them in matching
 * positions. The five-argument constructor leaves fourth null, and only kind 2 reads fourth. Kind
 * 1 has no case of its own and goes to the migration branch.
 */
package unnamed;

import android.content.Context;

import com.opera.android.ActionSource;
import com.opera.android.wallet2.ModuleLoader;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallet2.WalletContext;
import com.opera.api.Callback;

/**
 * Carries a target and three or four arguments for a call made later. Kind 0 runs a
 * ViewModelAction with params.value, kind 2 checks the wallpaper onboarding again once the
 * wallpapers are loaded; any other kind starts a wallet migration.
 */
public final class DeferredCall implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in run: 0, 2, or the migration branch for every other value, 1 included.
     */
    public final int kind;

    public DeferredCall(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        // Kind 2 passes fourth as the Provider4 argument of showIfNeeded, so with this constructor
        // that argument is null.
        this.fourth = null;
    }

    public DeferredCall(Object target, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ViewModelAction.Params params = (ViewModelAction.Params) target;
                ViewModelAction action = (ViewModelAction) first;
                ActionSource.ActionData data = (ActionSource.ActionData) second;
                ActionListener listener = (ActionListener) third;
                // params.value is read at run time, not when the call is built.
                action.execute(params.value, data, listener);
                break;
            case 2: {
                // Argument order differs from field order: fourth becomes showIfNeeded's second
                // argument, second its third, and third its fourth.
                WallpaperManager wallpaperManager = (WallpaperManager) target;
                // Runs every check of showIfNeeded again with the same arguments.
                WallpaperOnboarding.showIfNeeded((Context) first, (Provider4<Boolean>) fourth,
                        (ActivityHost) second, (WallpaperOnboarding.DialogFactory) third, wallpaperManager);
                break;
            }
            default:
                ModuleLoader.DeferredMigrator migrator = (ModuleLoader.DeferredMigrator) target;
                WalletContext.WalletObserver walletObserver = (WalletContext.WalletObserver) first;
                Callback callback = (Callback) second;
                Runnable onFinish = (Runnable) third;
                // The migration gets observer, callback and finish runnable in field order.
                migrator.startMigration(walletObserver, callback, onFinish);

                break;
        }
    }

}
