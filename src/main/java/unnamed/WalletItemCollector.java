/*
 * Builds a map from chain id to wallet account for one tab and origin. It first finds the tab's
 * session if any of its accounts matches the origin. It then gathers the newest request for the
 * origin from every tab of the same privacy mode, may add a placeholder under key 60, and finally
 * overwrites entries with the found session's accounts.
 */
package unnamed;

import android.util.SparseArray;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.wallet.CoinType;
import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.WalletRpc;

import java.util.Iterator;
import java.util.Map;

/** Collects the wallet accounts known for an origin. */
public final class WalletItemCollector {
   /** The wallet session of each page (Web3Provider.sessions). */
   public final Map<ChromiumContent, DappSession> sessions;
   /**
    * Resolves a coin type for an origin; here it only decides the placeholder under key 60.
    */
   public final AppGlobals chainResolver;

   public WalletItemCollector(Map<ChromiumContent, DappSession> sessions, AppGlobals chainResolver) {
      this.sessions = sessions;
      this.chainResolver = chainResolver;
   }

   public final SparseArray<WalletAccountKey> collectWalletItems(ChromiumContent content, String origin) {
      Iterator iterator = this.sessions.entrySet().iterator();

      // Finds the session of this tab that has an account matching the origin.
      Object found;
      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            // Only the entry for this tab is examined. If its session has no account matching the
            // origin, the scan runs on to the end and found ends as null.
            if (ObjectUtils.equal(((Map.Entry)found).getKey(), content)) {
               SessionMap sessions = ((DappSession)((Map.Entry)found).getValue()).sessions;
               sessions.getClass();
               AccountNameMatcher matcher = new AccountNameMatcher(origin);
               SparseArray entries = sessions.entries;
               Iterator sessionIterator = CollectionUtils.toList(new SparseArrayIterator(entries)).iterator();

               boolean matched;
               while(true) {
                  if (sessionIterator.hasNext()) {
                     if (!((Boolean)matcher.invoke(sessionIterator.next())).booleanValue()) {
                        continue;
                     }

                     matched = true;
                     break;
                  }

                  matched = false;
                  break;
               }

               if (matched) {
                  break;
               }
            }
         } else {
            found = null;
            break;
         }
      }

      DappSession session;
      if (found != null) {
         session = (DappSession)((Map.Entry)found).getValue();
      } else {
         session = null;
      }

      // Keeps the newest request per chain among tabs of the same privacy mode.
      SparseArray latest = new SparseArray();
      Iterator entryIterator = this.sessions.entrySet().iterator();

      while(entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)entryIterator.next();
         ChromiumContent tab = (ChromiumContent)entry.getKey();
         Iterator keyIterator = ((DappSession)entry.getValue()).snapshotSessions().iterator();

         while(keyIterator.hasNext()) {
            WalletKey key = (WalletKey)keyIterator.next();
            WalletRequest request = key.walletAccount;
            // Requests from other origins, or from tabs whose isPrivate differs from this tab's,
            // are ignored, so private and normal tabs stay apart.
            if (ObjectUtils.equal(origin, request.origin) && tab.isPrivate == content.isPrivate) {
               WalletRequest previous = (WalletRequest)latest.get(request.chain.coinType);
               boolean newer;
               if (previous != null) {
                  // Newer means a strictly larger sessionId; on a tie, the request stored first is
                  // kept.
                  if (request.sessionId <= previous.sessionId) {
                     newer = false;
                  } else {
                     newer = true;
                  }
               } else {
                  newer = true;
               }

               if (newer) {
                  latest.put(key.chainId, request);
               }
            }
         }
      }

      SparseArray<WalletAccountKey> result = new SparseArray<>();
      int size = latest.size();

      // Each kept request becomes a WalletAccountKey of its address, chain and state, under the
      // same key.
      for(int i = 0; i < size; ++i) {
         int chainId = latest.keyAt(i);
         WalletRequest request = (WalletRequest)latest.valueAt(i);
         WalletRpc.ChainId chain = request.chain;
         String state = request.state;
         String address = request.address;
         result.put(chainId, new WalletAccountKey(address, chain, state));
      }

      CoinType coinType = this.chainResolver.resolveCoinType(origin);
      if (coinType != null) {
         WalletAccountKey existing = result.get(60);
         WalletRpc.ChainId chain;
         // The entry under 60 is kept only if its coin type is 60 and its network id equals the
         // expected one: 137 when the resolved coin type's ordinal is 11, and 0 otherwise. For
         // example, with ordinal 11 an entry on network 0 is replaced by an empty-address
         // placeholder.
         if (existing == null || (chain = existing.rpc).networkId != (coinType.ordinal() != 11 ? 0 : 137) || chain.coinType != 60) {
            WalletRpc.ChainId fallback = WalletRpc.ChainId.create(coinType.ordinal() == 11 ? 137 : 0, 60);
            result.put(60, new WalletAccountKey("", fallback, null));
         }
      }

      // The tab's own matching session is applied last, so its accounts overwrite any entry with
      // the same chain id from other tabs or from the placeholder.
      if (session != null) {
         Iterator keyIterator = session.snapshotSessions().iterator();

         while(keyIterator.hasNext()) {
            WalletKey key = (WalletKey)keyIterator.next();
            result.put(key.chainId, new WalletAccountKey(key.walletAccount.address, key.walletAccount.chain, key.walletAccount.state));
         }
      }

      return result;
   }
}
