/*
 * A setting source that exposes a key, a priority and a listener slot.
 */
package unnamed;

public interface KeyedSettingSource {
    String getKey();

    int getPriority();

    void setListener(SettingSourceListener listener);
}
