package unnamed;

import java.util.AbstractList;

/**
 * A fixed list of texts (a media item's authors, as the media notification's description builder
 * takes them). Factory.of copies the array, so later changes to it do not reach the list.
 */
public final class TextList extends AbstractList<String> {
    private final String[] items;

    private TextList(String[] items) {
        this.items = items;
    }

    @Override
    public final String get(int index) {
        return items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }

    public static final class Factory {
        private Factory() {
        }

        public static TextList of(String[] items) {
            return new TextList(items.clone());
        }
    }
}
