package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page's title and its meta tags, each tag as its attribute map ("property" or "name", and
 * "content").
 */
public final class WebPageMeta {
    public final String title;
    public final List<Map<String, String>> metaTags;

    public WebPageMeta(String title, List<Map<String, String>> metaTags) {
        this.title = title;
        this.metaTags = metaTags;
    }

    public final String getTitle() {
        String ogTitle = getMetaValue("og:title");
        return title == null || title.isEmpty() ? ogTitle : title;
    }

    public final String getDescription() {
        String description = getMetaValue("og:description");
        return description != null ? description : getMetaValue("description");
    }

    public final String getImageUrl() {
        return getMetaValue("og:image");
    }

    /** The content of the first tag whose property or name is key, or null. */
    public final String getMetaValue(String key) {
        for (Map<String, String> tag : metaTags) {
            if (key.equals(tag.get("property")) || key.equals(tag.get("name"))) {
                String content = tag.get("content");
                if (content != null) {
                    return content;
                }
            }
        }
        return null;
    }

    /** Writes the title, then each tag as its attribute count and name/value pairs. */
    public final void write(DataOutputStream out) throws IOException {
        out.writeBoolean(title != null);
        if (title != null) {
            out.writeUTF(title);
        }
        out.writeInt(metaTags.size());
        for (Map<String, String> tag : metaTags) {
            out.writeInt(tag.size());
            for (Map.Entry<String, String> attribute : tag.entrySet()) {
                out.writeUTF(attribute.getKey());
                out.writeUTF(attribute.getValue() == null ? "" : attribute.getValue());
            }
        }
    }

    /** Reads what write wrote. */
    public static WebPageMeta read(DataInputStream in) throws IOException {
        String title = in.readBoolean() ? in.readUTF() : null;
        int tagCount = in.readInt();
        List<Map<String, String>> tags = new ArrayList<>(tagCount);
        for (int i = 0; i < tagCount; i++) {
            int attributeCount = in.readInt();
            Map<String, String> tag = new HashMap<>();
            for (int j = 0; j < attributeCount; j++) {
                tag.put(in.readUTF(), in.readUTF());
            }
            tags.add(tag);
        }
        return new WebPageMeta(title, tags);
    }
}
