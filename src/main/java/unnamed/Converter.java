/*
 * Declares a one-method conversion from F to T, plus a factory base class whose two lookup methods
 * return null unless a subclass overrides them.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.opera.android.touch.RestClient;

/**
 * Converts objects from one representation to another
 */
public interface Converter<F, T> {

    T convert(F aggregate2) throws IOException;

    public abstract class ConverterFactory {

        public Converter forPorcelainEntry(Type type) {
            return null;
        }

        public Converter<TimedEntryBase, ?> bodyConverterFor(Type type, Annotation annotation[], RestClient retrofitCore) {
            return null;
        }
    }

}
