package unnamed;

import com.opera.android.wallet.ens.Resolver;

/** A resolver that says beforehand which lookups it takes, so a composite picks the first willing one. */
public interface DomainResolver extends Resolver {
    boolean canResolveName(String domain);

    boolean canResolveAddress();

    boolean canReverseLookup();
}
