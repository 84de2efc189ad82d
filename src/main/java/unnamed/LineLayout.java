package unnamed;

/**
 * Lines are looked up by number, and segments by index or back to an index.
 */
public interface LineLayout {
    int getLineStart(int line);

    int getLineEnd(int line);

    int length();

    Format2 getSegment(int index);

    int indexOfSegment(Format2 segment);

    LayoutStyle getStyle();
}
