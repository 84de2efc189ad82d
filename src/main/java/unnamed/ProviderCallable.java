/*
 * On each call, builds a MetadataSupplier from the stored wallet and key, with a leading argument
 * of 1, and returns it wrapped in an AppMetadataFunction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable<Object> {
    
    public final Wallet wallet;
    public final String key;
    
    public ProviderCallable(Wallet wallet, String key) {
        this.wallet = wallet;
        this.key = key;
    }

    @Override
    public final Object call() {
        MetadataSupplier supplier = new MetadataSupplier(1, key, wallet);
        return new AppMetadataFunction(supplier);
    }

}
