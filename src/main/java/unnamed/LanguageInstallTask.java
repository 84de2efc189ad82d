package unnamed;

import com.opera.api.Callback;

/**
 * Told when the install of a chosen language module is cancelled: the row's pending selection is
 * cleared (kind 0, the only kind made).
 */
public final class LanguageInstallTask implements Callback<String> {
    public final int position;
    public final int kind;
    public final LanguageChooserFragment.LanguageAdapter adapter;
    public final Languages.Entry entry;

    public LanguageInstallTask(int position, int kind, LanguageChooserFragment.LanguageAdapter adapter,
            Languages.Entry entry) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onResult2(String result) {
        adapter.clearSelection();
    }
}
