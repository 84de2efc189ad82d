/*
 * Kotlin one-argument function that casts its argument to WalletRequest and returns whether that
 * request's origin equals the stored name; any other argument type throws ClassCastException.
 */
package unnamed;

import com.opera.android.wallet2.WalletRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Matches a {@link WalletRequest} whose origin equals the given name.
 */
public final class AccountNameMatcher extends Lambda implements Function1 {
    public final String name;

    public AccountNameMatcher(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        return ObjectUtils.areEqual(((WalletRequest) obj).origin, name);
    }
}
