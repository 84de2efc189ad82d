package unnamed;

import androidx.annotation.NonNull;

/**
 * An object that reduces a state object to a {@link FilteredIntSet}.
 */
public interface Reducer<State> {

    /**
     * Reduces a {@code state} object to a {@link FilteredIntSet}.
     *
     * @param filteredIds a {@link FilteredIntSet.Builder}
     * @param state an object representing the current state
     *
     * @return the {@link FilteredIntSet} for the {@code state}
     */
    @NonNull
    FilteredIntSet reduce(@NonNull FilteredIntSet.Builder filteredIds, @NonNull State state);

}
