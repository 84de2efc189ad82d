package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.opera.android.redirect_store.Redirect;

import java.util.ArrayList;

/** The redirect store's rows as a section source: the redirects, and their count. */
public final class SectionSourceImpl extends SectionSource {
    public final RoomDatabase database;
    public SectionListener listener;

    public SectionSourceImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final void bindListener(SectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        try (Cursor cursor = database.query("SELECT COUNT(*) FROM `redirects`", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public final ArrayList getItems() {
        ArrayList<Redirect> items = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT `original_url`, `final_url` FROM `redirects`", null)) {
            while (cursor.moveToNext()) {
                items.add(new Redirect(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }
}
