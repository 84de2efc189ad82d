/*
 * Creates encoding sessions only for encodings in a fixed supported set, passing the name,
 * encoding and options along with the stored decoder factory and transport options.
 */
package unnamed;

import java.util.Set;

public final class EncodingAwareFactory implements SessionFactory {

    public final Set<Encoding> supportedEncodings;
    public final TransportBuilder decoderFactory;
    public final TransportFactory options;

    public EncodingAwareFactory(Set supportedEncodings, TransportContext decoderFactory, TransportFactory options) {
        this.supportedEncodings = supportedEncodings;
        this.decoderFactory = decoderFactory;
        this.options = options;
    }

    @Override
    public final EncodingSession create(String name, Encoding encoding, EncodingOptions encodingOptions) {
        // An encoding not in the set gets an IllegalArgumentException that names it and lists the
        // supported ones.
        if (this.supportedEncodings.contains(encoding)) {
            return new EncodingSession<>(this.decoderFactory, name, encoding, encodingOptions, this.options);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
    }
}
