/*
 * Keeps an in-memory list of languages read from LanguageProvider's table through the inner
 * LanguageDataLoader, which runs on the given TaskExecutor. The constructor asks for a load right
 * away, onLoaded stores the rows in entries, and getLanguages calls ensureLoaded while entries is
 * still unset before filtering. save replaces the whole table with the given entries.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LanguageRepository {
    /**
     * load() uses these indexes: 0 code, 1 name, 2 subscribed, 3 supported, 4 selected, 5
     * user_position. Reordering this array breaks load().
     */
    public static final String[] COLUMNS = {"code", "name", "subscribed", "supported", "selected", "user_position"};
    public List<LanguageEntry> entries;
    public final LanguageDataLoader cache;

    public static final class LanguageEntry {
        public final Category language;
        public final boolean supported;
        public final boolean selected;
        public final int position;

        public LanguageEntry(Category language, boolean supported, boolean selected, int position) {
            this.language = language;
            this.supported = supported;
            this.selected = selected;
            this.position = position;
        }
    }
    public LanguageRepository(Context context, TaskExecutor taskExecutor) {
        this.cache = new LanguageDataLoader(context, taskExecutor);
        this.cache.requestLoad();
    }
    /**
     * Each flag narrows the result when true and is ignored when false, so (false, false) returns
     * every language and (true, false) returns the supported ones.
     */
    public final ArrayList getLanguages(boolean supported, boolean selected) {
        if (this.entries == null) {
            this.cache.ensureLoaded();
        }
        ArrayList arrayList = new ArrayList(this.entries.size());
        boolean hasDefault = false;
        for (LanguageEntry languageEntry : this.entries) {
            // hasDefault looks at every entry, filtered or not, so a default entry that the flags
            // remove is not put back at the front.
            if (!hasDefault) {
                hasDefault = languageEntry.language.equals(Category.DEFAULT);
            }
            if (!(supported && !languageEntry.supported) && !(selected && !languageEntry.selected)) {
                arrayList.add(languageEntry.language);
            }
        }
        // With no entries at all the result stays empty, without the default.
        if (!this.entries.isEmpty() && !hasDefault) {
            arrayList.add(0, Category.DEFAULT);
        }
        return arrayList;
    }

    public final class LanguageDataLoader extends AbstractLoader {
        public final Context context;

        public LanguageDataLoader(Context context, TaskExecutor taskExecutor) {
            super(taskExecutor);
            this.context = context.getApplicationContext();
        }

        @Override
        public final Object load() throws IOException {
            // Sorting by user_position gives the entries in the user's order.
            Cursor query = this.context.getContentResolver().query(LanguageProvider.getContentUri(this.context), LanguageRepository.COLUMNS, null, null, "user_position");
            ArrayList arrayList = new ArrayList();
            // A null cursor gives an empty list; the cursor is closed in finally even when reading
            // a row throws.
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        do {
                            // Only an int value of exactly 1 reads as true; 0 and any other value
                            // read as false.
                            arrayList.add(new LanguageEntry(new Category(query.getString(0), query.getString(1), query.getInt(2) == 1), query.getInt(3) == 1, query.getInt(4) == 1, query.getInt(5)));
                        } while (query.moveToNext());
                    }
                } finally {
                    IoUtils.closeQuietly(query);
                }
            }
            return arrayList;
        }

        @Override
        public final void save(Object data) throws IOException {
            List<LanguageEntry> list2 = (List<LanguageEntry>) data;
            // All rows are deleted first, so a null or empty list leaves the table empty; the
            // delete and the bulk insert are separate provider calls.
            this.context.getContentResolver().delete(LanguageProvider.getContentUri(this.context), null, null);
            if (list2 != null && !list2.isEmpty()) {
                ContentValues[] contentValuesArr = new ContentValues[list2.size()];
                int i = 0;
                for (LanguageEntry languageEntry : list2) {
                    ContentValues contentValues = new ContentValues();
                    // Keys repeat COLUMNS, with booleans stored as 1 or 0 so load reads them back
                    // the same way.
                    contentValues.put("code", languageEntry.language.code);
                    contentValues.put("name", languageEntry.language.name);
                    contentValues.put("subscribed", Integer.valueOf(languageEntry.language.subscribed ? 1 : 0));
                    contentValues.put("supported", Integer.valueOf(languageEntry.supported ? 1 : 0));
                    contentValues.put("selected", Integer.valueOf(languageEntry.selected ? 1 : 0));
                    contentValues.put("user_position", Integer.valueOf(languageEntry.position));
                    contentValuesArr[i] = contentValues;
                    i++;
                }
                this.context.getContentResolver().bulkInsert(LanguageProvider.getContentUri(this.context), contentValuesArr);
            }
        }

        @Override
        public final void onLoaded(Object data) {
            List list2 = (List) data;
            if (list2 == null) {
                list2 = Collections.emptyList();
            }
            LanguageRepository.this.entries = list2;
        }
    }

    public static final class LanguagePositionComparator implements Comparator<LanguageEntry> {
        @Override
        public final int compare(LanguageEntry languageEntry, LanguageEntry languageEntry2) {
            // Ascending by position; equal positions compare as 0, and no subtraction is used, so
            // large values cannot overflow.
            int position1 = languageEntry.position;
            int position2 = languageEntry2.position;
            if (position1 < position2) {
                return -1;
            }
            return position1 == position2 ? 0 : 1;
        }
    }
}
