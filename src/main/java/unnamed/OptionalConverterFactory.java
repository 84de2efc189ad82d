/*
 * Converter factory that lets a response body be declared as Optional<T>: it reuses the client's
 * converter for T and wraps its result.
 */
package unnamed;

import com.opera.android.touch.RestClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * IgnoreJRERequirement tells Animal Sniffer not to flag the java.util.Optional use.
 */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.ConverterFactory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final Converter<TimedEntryBase, ?> bodyConverterFor(Type type, Annotation[] annotations, RestClient restClient) {
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // For Optional<? extends Foo> the upper bound Foo is what the client's converter is asked
        // for; a non-Optional type was already declined with null.
        Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        return new OptionalResponseConverter(restClient.responseBodyConverter(innerType, annotations));
    }

    @IgnoreJRERequirement
    public static final class OptionalResponseConverter<T> implements Converter<TimedEntryBase, Optional<T>> {
        public final Converter<TimedEntryBase, T> delegate;

        public OptionalResponseConverter(Converter<TimedEntryBase, T> converter) {
            this.delegate = converter;
        }

        @Override
        public final Optional<T> convert(TimedEntryBase body) throws IOException {
            // A null from the delegate becomes Optional.empty() rather than a null Optional.
            return Optional.ofNullable(this.delegate.convert(body));
        }
    }
}
