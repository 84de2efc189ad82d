package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SelectionState extends Feed {
    public final List<CityEntry> entries;
    public final boolean otherSources;
    public final boolean selectionActive;
    public final CityEntry selected;

    public SelectionState(LocationInfo location, String countryCode, String languageCode, String displayName, String description, List<Category> categories, List<CityEntry> cityEntries, int selectedIndex, boolean otherSources, boolean selectionRequested) {
        super(location, countryCode, languageCode, displayName, description, categories);
        // This is an unmodifiable view, not a copy, so later changes to cityEntries still show
        // through.
        this.entries = Collections.unmodifiableList(cityEntries);
        // Any out-of-range index, -1 included, means no selection instead of an exception. For
        // example, index 3 with 3 entries gives null.
        this.selected = (selectedIndex == -1 || selectedIndex < 0 || selectedIndex >= cityEntries.size()) ? null : cityEntries.get(selectedIndex);
        this.otherSources = otherSources;
        // Active only when an entry really was selected and a selection was requested.
        this.selectionActive = this.selected != null && selectionRequested;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || SelectionState.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        SelectionState selectionState = (SelectionState) obj;
        if (this.otherSources != selectionState.otherSources || this.selectionActive != selectionState.selectionActive || !this.entries.equals(selectionState.entries) || !Objects.equals(this.selected, selectionState.selected)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, plus the super hash, so equal states hash alike.
        return Objects.hash(Integer.valueOf(super.hashCode()), this.entries, this.selected, Boolean.valueOf(this.otherSources), Boolean.valueOf(this.selectionActive));
    }
    /** The source this state was loaded for: its edition (country and language); the server URL is set by whoever knows it. */
    public FeedSource source = new FeedSource(null, new LabelKey(this.countryCode, this.languageCode));
    /** The selection's label, shown as its title: the feed's display name. */
    public final String label = this.displayName;
    /** The selection's key: the id of its location (null without one). */
    public final String key = this.location != null ? this.location.id : null;
}
