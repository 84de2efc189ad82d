package unnamed;

/**
 * A badge shown with a feed section (SectionInfo.badges).
 */
public final class Badge {
}
