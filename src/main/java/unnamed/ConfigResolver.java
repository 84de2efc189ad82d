package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Constructor;

/**
 * Finds the app's installed splits (dynamic feature modules and language config splits) and
 * loads a module's entry class from its split.
 */
public final class ConfigResolver {
    private ConfigResolver() {
    }

    /** A loaded module: the split's context and the entry object made in it. */
    public static final class ModuleHolder<T> {
        public final Context context;
        public final T module;

        public ModuleHolder(Context context, T module) {
            this.context = context;
            this.module = module;
        }
    }

    /**
     * Loads className from the installed split moduleName and makes an instance with the
     * constructor taking types (the no-argument one when types is null). A module that is no split
     * of its own ships in the app (a build that holds every module's classes): its class loads
     * from the app. Null when the class cannot be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> ModuleHolder<T> load(Context context, String moduleName, String className,
                                           Class<?>[] types, Object... args) {
        boolean split = isSplitInstalled(context, moduleName);
        if (split && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        try {
            Context splitContext = split ? context.createContextForSplit(moduleName) : context;
            Class<?> moduleClass = splitContext.getClassLoader().loadClass(className);
            Constructor<?> constructor = moduleClass.getDeclaredConstructor(types == null ? new Class<?>[0] : types);
            constructor.setAccessible(true);
            Object module = constructor.newInstance(types == null ? new Object[0] : args);
            return new ModuleHolder<>(splitContext, (T) module);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Whether resources for the locale's language are available: the app ships without language
     * splits, or the language's config split is installed.
     */
    public static boolean isLocaleSupported(Context context, String locale) {
        String[] splits = context.getApplicationInfo().splitNames;
        boolean hasLanguageSplits = false;
        if (splits != null) {
            for (String split : splits) {
                if (split.startsWith("config.") && split.length() <= "config.".length() + 3) {
                    hasLanguageSplits = true;
                }
            }
        }
        if (!hasLanguageSplits) {
            return true;
        }
        int dash = locale.indexOf('-');
        String language = dash == -1 ? locale : locale.substring(0, dash);
        return isSplitInstalled(context, "config." + language);
    }

    /** The path of the installed split named module.config (a module's per-ABI split), or null. */
    public static String getSplitApkPath(Context context, String moduleName, String configName) {
        ApplicationInfo info = context.getApplicationInfo();
        String[] names = info.splitNames;
        String[] dirs = info.splitSourceDirs;
        if (names == null || dirs == null) {
            return null;
        }
        String wanted = moduleName + "." + configName;
        for (int i = 0; i < names.length && i < dirs.length; i++) {
            if (wanted.equals(names[i])) {
                return dirs[i];
            }
        }
        return null;
    }

    private static boolean isSplitInstalled(Context context, String splitName) {
        String[] splits = context.getApplicationInfo().splitNames;
        if (splits == null) {
            return false;
        }
        for (String split : splits) {
            if (split.equals(splitName)) {
                return true;
            }
        }
        return false;
    }
}
