package unnamed;

import android.content.Context;

public final class CallbackRunnable implements Runnable {
    public final LanguageAdapter host;
    public final LanguageData data;

    public CallbackRunnable(LanguageAdapter adapter, int position, LanguageData data) {
        host = adapter;
        this.data = data;
    }

    @Override
    public void run() {
        // The selection is cleared first. The pending choice is committed only after the new
        // locale has been applied.
        host.clearSelection();
        String code = data.code;
        Context context = host.fragment.K0().getApplicationContext();
        LocaleSource.setLocale(context, code);
        host.fragment.commitPendingChoice();
    }
}
