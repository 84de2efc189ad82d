/*
 * A callback that routes its result by kind. Kind 0 passes the flags, the extra request and the
 * Boolean result to the dapp session's updateSession. Any other kind treats the result as a
 * wallpaper, which it saves as last used when it is not null and flag bit 1 is set. It then
 * forwards that result to the callback held in extra.
 */
package unnamed;

import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallpaper.WallpaperRepository;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

public final class ForwardingCallback2 implements Callback {
    public final int kind;
    public final Object target;
    public final int flags;
    public final Object extra;

    /**
     * The parameter order is flags then kind, which differs from the field order.
     */
    public ForwardingCallback2(int flags, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final void onResult2(Object obj) {
        int kindMode = this.kind;
        int rawFlags = this.flags;
        Object extra = this.extra;
        Object target = this.target;
        switch (kindMode) {
            case 0:
                DappSession walletRequestHandler3 = (DappSession) target;
                walletRequestHandler3.updateSession(rawFlags, (WalletRequest) extra, (Boolean) obj);
                return;
            default:
                WallpaperRepository wallpaperRepository = (WallpaperRepository) target;
                Callback walletRequestHandler2 = (Callback) extra;
                WallpaperSource wallpaper = (WallpaperSource) obj;
                // The getClass call only forces a NullPointerException when the repository is
                // null.
                wallpaperRepository.getClass();
                if (wallpaper != null && (rawFlags & 1) != 0) {
                    wallpaperRepository.saveLastUsed(wallpaper);
                }
                // The wallpaper is forwarded even when it is null or was not saved.
                walletRequestHandler2.onResult2(wallpaper);
                return;
        }
    }
}
