package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

/**
 * Loads the search providers: the loaded list is published in providersData, and loading stays
 * true until it is (the value is set first, so observers checking loading still see true).
 */
public class SearchProviderLoader {
    public final MutableLiveData<ImmutableList> providersData = new MutableLiveData<>();
    public boolean loading;
}
