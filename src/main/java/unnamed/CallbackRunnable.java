/*
 * When run, applies a chosen language: clears the adapter's selection, sets the locale from the
 * entry's code on the application context, then has the fragment commit its pending choice.
 */
package unnamed;

import android.content.Context;

public final class CallbackRunnable implements Runnable {
    public final LanguageChooserFragment.LanguageAdapter host;
    public final Languages.Entry data;

    public CallbackRunnable(LanguageChooserFragment.LanguageAdapter adapter, int position, Languages.Entry data) {
        host = adapter;
        this.data = data;
    }

    @Override
    public void run() {
        host.clearSelection();
        String code = data.code;
        Context context = host.fragment.requireContext().getApplicationContext();
        LocaleSource.setLocale(context, code);
        host.fragment.commitPendingChoice();
    }
}
