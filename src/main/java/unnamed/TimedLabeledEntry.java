/*
 * A FlowMessage with a start time, end time and group name, plus four display strings. The title,
 * subtitle, caption and footer arguments fill primaryText, secondaryText, tertiaryText and
 * footerText.
 */
package unnamed;

public final class TimedLabeledEntry extends FlowMessage {

    public final String footerText;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;

    public TimedLabeledEntry(long start, long end, String groupName, String title, String subtitle, String caption, String footer) {
        super(start, end, groupName);
        this.primaryText = title;
        this.secondaryText = subtitle;
        this.tertiaryText = caption;
        this.footerText = footer;
    }

}
