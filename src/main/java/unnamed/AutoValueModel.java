/*
 * AutoValue-generated immutable value: primary result, item list, count, title, extra data, and
 * start and end times as longs.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class AutoValueModel {
    public abstract ProviderResult getPrimary();

    public abstract List<ModelEntry> getItems();

    public abstract Integer getCount();

    public abstract String getTitle();

    public abstract ExtraData getExtra();

    public abstract long getStartTime();

    public abstract long getEndTime();
}
