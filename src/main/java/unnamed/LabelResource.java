package unnamed;

/** How a news edition is labeled: the string resources of its name and of its detail. */
public final class LabelResource {
    public final int nameRes;
    public final int detailRes;

    public LabelResource(int nameRes, int detailRes) {
        this.nameRes = nameRes;
        this.detailRes = detailRes;
    }
}
