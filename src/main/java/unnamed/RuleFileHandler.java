package unnamed;

import java.io.File;

/**
 * Takes one rule entry's file once it is on disk and keeps it with the weights it is read
 * against (CallbackDispatcher: straight away when the file exists, else after RuleLoaderTask).
 */
public final class RuleFileHandler implements RuleLoaderTask.Listener {
    public final RuleSet.RuleEntry entry;
    public final RuleDictionary dictionary;
    /** The entry's file, once loaded; null before. */
    public File ruleFile;

    public RuleFileHandler(RuleSet.RuleEntry entry, RuleDictionary dictionary) {
        this.entry = entry;
        this.dictionary = dictionary;
    }

    @Override
    public final void onFileLoaded(File file) {
        if (file.exists()) {
            ruleFile = file;
        }
    }
}
