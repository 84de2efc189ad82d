/*
 * Contract for parsing XML from a Reader into a SAX handler, with name-value and CDATA-start
 * callbacks.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.xml.sax.SAXException;

public interface XmlContentHandler {

    void parse(Reader reader, org.xml.sax.ContentHandler handler) throws IOException, SAXException;

    void onNameValue(String name, String value);

    void startCDATA();
}
