/*
 * Creates view models by asking each provider in list order and returning the first non-null
 * result. If every provider declines the requested class, creation fails with
 * IllegalArgumentException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class BrowserViewModelFactory implements ViewModelFactories.Factory {
    public final ImmutableList<? extends ViewModelCreator> providers;

    public BrowserViewModelFactory(ImmutableList<? extends ViewModelCreator> providers) {
        this.providers = providers;
    }

    @Override
    public final <T extends ListenerRegistry3> T create(Class<T> cls) {
        // An earlier provider that can build cls wins even if a later one could too. An empty list
        // goes straight to the exception.
        Iterator iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            ListenerRegistry3 viewModel = ((ViewModelCreator) iterator.next()).create(cls);
            if (viewModel != null) {
                return (T) viewModel;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("BrowserActivityViewModelFactory doesn't know how to create ");
        sb.append(cls.getName());
        throw new IllegalArgumentException(sb.toString());
    }
}
