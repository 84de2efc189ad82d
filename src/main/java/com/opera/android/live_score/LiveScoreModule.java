/*
 * Supplies default LiveScoreDependencies: a ProfileRepositoryProvider, a FixedFlag over LiveData
 * holding false as the permission checker, a MultiFunctionDelegate as listener factory and a
 * MultiTypeCallback as settings.
 */
package com.opera.android.live_score;

import unnamed.FixedFlag;
import unnamed.MultiFunctionDelegate;
import unnamed.MultiTypeCallback;
import unnamed.NonNullLiveData;
import unnamed.ProfileRepositoryProvider;

public final class LiveScoreModule extends LiveScoreDependencies {

    public LiveScoreModule() {
        super(
                new ProfileRepositoryProvider(),
                new FixedFlag(new NonNullLiveData<>(false)),
                new MultiFunctionDelegate(13),
                new MultiTypeCallback(9)
        );
    }
}
