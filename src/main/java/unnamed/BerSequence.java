/*
 * Builds a BER constructed object under an application tag. The constructor joins the BER
 * encodings of all elements into the contents. encode writes the identifier, an indefinite-length
 * marker, those contents and the end-of-contents octets.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BerSequence
    extends Asn1ApplicationObject
{
    /**
     * Creates a constructed object whose contents are the BER encodings of the given elements.
     */
    public BerSequence(
        int               tagNo,
        EncodableVector obj)
        throws IOException
    {
        super(encodeElements(obj), tagNo, true);
    }

    /**
     * Appends the elements' encodings in index order, so elements of 3 and 5 bytes give 8 content
     * bytes. An IOException from any element is rethrown as ConversionException.
     */
    private static byte[] encodeElements(EncodableVector obj)
        throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        for (int i = 0; i != obj.count; i++)
        {
            try
            {
                EncodableObject entry = (EncodableObject)obj.get(i);
                bOut.write(entry.getEncoded("BER"));
            }
            catch (IOException e)
            {
                throw new ConversionException("malformed object: " + e, e);
            }
        }

        return bOut.toByteArray();
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag)
        throws IOException
    {
        // 96 is the application class with the constructed bit (0x40 | 0x20); 64 is the
        // application class alone.
        out.writeIdentifier(constructed ? 96 : 64, tag, withTag);

        // indefinite length form, closed by two zero octets
        out.writeByte(128);

        out.writeBytes(octets, 0, octets.length);

        out.writeByte(0x00);
        out.writeByte(0x00);
    }
}
