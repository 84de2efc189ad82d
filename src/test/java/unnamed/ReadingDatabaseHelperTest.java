package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadingDatabaseHelperTest {

    private static long insert(SQLiteDatabase db, String url, String image, String content, int transcoded) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", "t " + url);
        values.put("image_path", image);
        values.put("content_path", content);
        values.put("transcoded", transcoded);
        return db.insertOrThrow("reading", null, values);
    }

    @Test
    public void savedPagesAreListedNewestFirstAndDeletedById() {
        ReadingDatabaseHelper helper = new ReadingDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        long first = insert(db, "https://a.example/", "/img/a", "/pages/a", 1);
        long second = insert(db, "https://b.example/", null, "/pages/b", 3);

        ArrayList<ReadingDatabaseHelper.ReadingEntry> all = helper.getAllReadings();
        assertEquals(2, all.size());
        assertEquals(second, all.get(0).id);
        assertTrue(all.get(0).isTranscodeError);
        assertFalse(all.get(0).transcoded);
        assertTrue(all.get(1).transcoded);
        assertNull(all.get(1).fileSize);

        assertEquals(Long.valueOf(first), helper.getIdByUrl("https://a.example/"));
        assertNull(helper.getIdByUrl("https://missing.example/"));
        assertEquals(Collections.singletonList("/img/a"), helper.getFilePaths(Arrays.asList(first, second), false));
        assertEquals(Arrays.asList("/img/a", "/pages/a", "/pages/b"),
                helper.getFilePaths(Arrays.asList(first, second), true));

        helper.deleteByIds(Collections.singletonList(first));
        assertNull(helper.getIdByUrl("https://a.example/"));
        assertEquals(1, helper.getAllReadings().size());
    }

    @Test
    public void upgradeFromVersionTwoAddsTheLaterColumns() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("reading.db"), null);
        old.execSQL("CREATE TABLE reading (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT UNIQUE NOT NULL, "
                + "title TEXT NOT NULL, timestamp INTEGER NULL, image_path TEXT NULL, content_path TEXT NULL, "
                + "transcoded INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("INSERT INTO reading (url, title) VALUES ('https://old.example/', 'old')");
        old.setVersion(2);
        old.close();

        ReadingDatabaseHelper helper = new ReadingDatabaseHelper(context);
        ArrayList<ReadingDatabaseHelper.ReadingEntry> all = helper.getAllReadings();

        assertEquals(1, all.size());
        assertEquals("https://old.example/", all.get(0).url);
        assertEquals(0L, all.get(0).visitCount);
        assertNull(all.get(0).mimeType);
    }
}
