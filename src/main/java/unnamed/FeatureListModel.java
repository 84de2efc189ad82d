package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The list of tracked features as the feature list shows it: features starts empty and takes each
 * new list of entries (DispatchAdapter2 kind 2 stores only a list that differs).
 */
public final class FeatureListModel {
    public final MutableState<ImmutableList<FeatureEntry>> features = new MutableState<>(ImmutableList.of());
}
