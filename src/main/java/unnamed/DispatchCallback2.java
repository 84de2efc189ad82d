/*
 * One callback type serves three result handlers, chosen by kind, and its four stored slots hold
 * different types for each kind. Kind 0 registers a token, kind 1 counts down boolean checks over
 * a shared endpoint list, and any other kind resolves a wallet unlocker id. Each branch casts the
 * slots back to the types its constructor call supplied, so a slot set built for a different kind
 * fails with ClassCastException when the result arrives.
 */
package unnamed;

import android.util.Base64;

import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchCallback2 implements Callback {
   public final int kind;

   public final Object target;
   public final Callback callback;
   public final Object arg1;
   public final Object arg2;

   /**
    * Always sets kind 2, so results go to the default unlocker branch.
    */
   public DispatchCallback2(WalletUnlockManager target, Callback callback, String arg1, Callback arg2) {
       this.kind = 2;
       this.target = target;
       this.callback = callback;
       this.arg1 = arg1;
       this.arg2 = arg2;
   }

   /**
    * Kind picks the branch; callback comes last here but second in the other constructor.
    */
   public DispatchCallback2(Object target, Object arg1, Serializable arg2, Callback callback, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.callback = callback;
   }

   @Override
   public final void onResult2(Object value) {
      Object target = this.target;
      Object arg1 = this.arg1;
      Object arg2 = this.arg2;
      Object callback = this.callback;
      switch (this.kind) {
         case 0:
            // ResultHandler3's authenticated push token request: with the access token fetched,
            // the FCM token is registered under the request's key and value.
            ResultRequest handler = (ResultRequest)target;
            String first = (String)arg1;
            String second = (String)arg2;
            Callback resultCallback = (Callback)callback;
            String token = (String)value;
            handler.client.registerFcmToken(token, first, second, resultCallback, false);
            break;
         case 1:
            List list = (List)target;
            CachedEndpoint cachedEndpoint = (CachedEndpoint)arg1;
            AtomicInteger remaining = (AtomicInteger)arg2;
            // A false result drops that endpoint; value must be a non-null Boolean because it is
            // unboxed.
            if (!(boolean)value)   list.remove(cachedEndpoint);
            // Only the call that brings the shared counter to zero reports, passing the endpoints
            // not removed; a counter started at 3 reports on the third result.
            if (remaining.decrementAndGet() == 0)  ((Callback)callback).onResult2(list);
            break;
         default:
            WalletUnlockManager manager = (WalletUnlockManager)target;
            Callback sameWalletCallback = (Callback)callback;
            String walletAddress = (String)arg1;
            Callback failCallback = (Callback)arg2;
            String unlockerId = (String)value;
            int lockNone = WalletUnlockManager.LOCK_NONE;
            if (unlockerId == null) {
               sameWalletCallback.onResult2(null);
            } else {
               try {
                  // An id that is not valid Base64 makes decode throw IllegalArgumentException,
                  // which switches to the availability check below instead of the decoded-id path.
                  byte[] decoded = Base64.decode(unlockerId, Base64.DEFAULT);
                  WalletCallbackRunnable selfUnlockCallback = new WalletCallbackRunnable(manager, sameWalletCallback, failCallback, walletAddress, decoded);
                  manager.onResult(0, selfUnlockCallback, new FailureForwarder(failCallback, 0));
               } catch (IllegalArgumentException ignored) {
                  WalletUnlocker walletUnlocker1 = manager.unlockerProvider.get();
                  CheckUnlockerCallback checkUnlockerCallback = new CheckUnlockerCallback(sameWalletCallback, 0);
                  walletUnlocker1.checkAvailable(walletAddress, checkUnlockerCallback, failCallback);
               }
            }

            break;
      }

   }
}
