/*
 * Reads the script file omsdk_v1.js through a Lazy and hands it out as a String. initialize asks
 * AdUtils for the cached file and reads it as UTF-8. It returns null when there is no File object,
 * when the file does not exist (also posting a ScriptLoadError), or when reading fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads the OMSDK (Open Measurement SDK) script from its local file.
 */
public final class OmsdkScriptLoader {

    public static final Lazy scriptLoader = new Lazy() {
        public static final int VERSION = 0;

        @Override
        public Object initialize() {
            AppExecutors executors = AppExecutors.INSTANCE;
            File file = AdUtils.getCachedFile("omsdk_v1.js", 1);
            if (file != null) {
                String script;

                if (file.exists()) {
                    Charset utf8 = Charset.forName("UTF-8");
                    try (FileInputStream inputStream = new FileInputStream(file)) {
                        StringBuilder scriptBuilder = new StringBuilder();
                        try (Reader in = new InputStreamReader(inputStream, utf8)) {
                            // Reads 4096 chars at a time until read returns -1, so files of any
                            // length are read whole.
                            char[] buffer = new char[4096];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                scriptBuilder.append(buffer, 0, length);
                            }
                        }

                        script = scriptBuilder.toString();
                        return script;
                    } catch (IOException e) {
                        // The IOException is swallowed and the method falls through to return
                        // null.
                        e.getMessage();
                    }
                } else {
                    AppExecutors.post(new ScriptLoadError(1));
                }
                return null;
            }
            return null;
        }
    };

    /**
     * Returns whatever the Lazy holds, so callers must cope with null.
     */
    public static String getScript() {
        return (String) scriptLoader.get();
    }
}
