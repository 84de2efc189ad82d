package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a page's head as it is parsed: the text of its title element, and the attributes of each
 * meta element (name or property, content), one map per element.
 */
public final class SearchEngineHandler extends DefaultHandler {
    /** The title text. */
    public final StringBuilder searchUrl = new StringBuilder();
    /** The meta elements' attributes, in page order. */
    public final List<Map<String, String>> engines = new ArrayList<>();
    private boolean inTitle;
    private boolean titleDone;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName != null && !localName.isEmpty() ? localName : qName;
        if ("title".equalsIgnoreCase(name) && !titleDone) {
            inTitle = true;
        } else if ("meta".equalsIgnoreCase(name)) {
            Map<String, String> meta = new HashMap<>();
            for (int i = 0; i < attributes.getLength(); i++) {
                String key = attributes.getLocalName(i);
                if (key == null || key.isEmpty()) {
                    key = attributes.getQName(i);
                }
                meta.put(key.toLowerCase(java.util.Locale.US), attributes.getValue(i));
            }
            engines.add(meta);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName != null && !localName.isEmpty() ? localName : qName;
        if ("title".equalsIgnoreCase(name) && inTitle) {
            inTitle = false;
            titleDone = true;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (inTitle) {
            searchUrl.append(ch, start, length);
        }
    }
}
