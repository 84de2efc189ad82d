/*
 * Reads one provider start tag from an XML pull parser and turns its attributes into a
 * SuggestionProvider2.ProviderFactory. It then wires the resource holder and the feature-flags
 * listener into the factory's provider. Only attributes are read; the parser stays on the start
 * tag.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ProviderXmlParser {

    public static SuggestionProvider2.ProviderFactory parseProvider(XmlPullParser parser, ResourcePackageHolder resources, FeatureFlagsListener featureFlagsListener)
            throws XmlPullParserException, IOException {
        // Throws XmlPullParserException unless the parser sits on a provider start tag.
        parser.require(XmlPullParser.START_TAG, null, "provider");
        String name = parser.getAttributeValue(null, "name");
        String url = parser.getAttributeValue(null, "url");
        String suggest = parser.getAttributeValue(null, "suggest");
        String colorIconUrl = parser.getAttributeValue(null, "color-icon");
        // color-icon takes precedence, and mono-icon is read only when color-icon is absent.
        if (null == colorIconUrl) {
            colorIconUrl = parser.getAttributeValue(null, "mono-icon");
        }
        String isDefault = parser.getAttributeValue(null, "default");
        // Only "true", ignoring case, counts as default. default="true" gives 2, while a missing
        // or any other value gives 4.
        int suggestions = Boolean.parseBoolean(isDefault)
                ? 2
                : 4;
        SuggestionProvider2.ProviderFactory providerfactory = new SuggestionProvider2.ProviderFactory(name, url, colorIconUrl, suggest, suggestions);
        SuggestionProvider2 provider = providerfactory.provider;
        provider.resourceSource = resources;
        provider.filter = featureFlagsListener;
        return providerfactory;
    }
}
