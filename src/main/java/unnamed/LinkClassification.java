/*
 * Value pairing an optional label with whether a link is an applink.
 */
package unnamed;

public final class LinkClassification {

    public final boolean isApplink;
    public final String label;

    public LinkClassification(String label, boolean isApplink) {
        this.label = label;
        this.isApplink = isApplink;
    }

    @Override
    public String toString() {
        String prefix = isApplink ? "Applink" : "Unclassified";
        // Label "x" with isApplink true gives "Applink(x)"; a null label gives just "Applink" or
        // "Unclassified".
        if (label != null) {
            return prefix + "(" + label + ")";
        } else {
            return prefix;
        }
    }
}
