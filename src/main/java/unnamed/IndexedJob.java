package unnamed;

/**
 * A job a controller runs, chosen by kind. Kind 11: a language was picked for the translation
 * (DispatchCallback9 kind 23); the page is translated into it from the current job's source
 * language (none without a job, which reports the error).
 */
public final class IndexedJob implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public IndexedJob(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                TranslationController controller = (TranslationController) this.target;
                SettingKey language = (SettingKey) this.value;
                String source = null;
                if (controller.request != null) {
                    Object job = ((TranslationRequestImpl) controller.request).states.getValue();
                    if (job instanceof TranslationRequestImpl.Job) {
                        source = ((TranslationRequestImpl.Job) job).source;
                    }
                }
                controller.requestTranslation(source, language == null ? null : language.code);
                return;
            }
            default:
                return;
        }
    }
}
