package unnamed;

/** The letter avatar label for a site's text, as the favorites' letter icons make it. */
public final class IconLabels {
    private IconLabels() {
    }

    public static AvatarLabel labelFor(String text) {
        return new AvatarLabel(TextAvatarUtils.getLetters(text), null, null);
    }
}
