/*
 * Room insertion adapter that writes one LanguagePref per row into language_prefs: languageString
 * goes to language_string, stored as NULL when null, and translateBehavior goes to
 * translate_behavior.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class LanguagePrefInsertAdapter extends EntityInsertionAdapter {
    public LanguagePrefInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `language_prefs` (`language_string`,`translate_behavior`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        LanguagePref languagePref = (LanguagePref) o;
        String languageString = languagePref.languageString;
        if (languageString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, languageString);
        }
        // The int behavior value is widened to a long for binding.
        statement.bindLong(2, languagePref.translateBehavior);
    }
}
