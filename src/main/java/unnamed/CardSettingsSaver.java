/*
 * Persists the card list to a private file whenever the store or any card reports a change. Each
 * event calls scheduleSave, which cancels the pending save and posts a fresh one 5 seconds out, so
 * a burst of changes ends in a single write. When the delayed runnable fires, it serializes the
 * cards at once into a byte array and hands that snapshot to an AsyncTask. If a task is still
 * running, it posts itself again for 5 seconds later. The file starts with a version int, then a
 * count, then one record per card; deserializeCard reads both version 1 and version 2 records.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.opera.android.utilities.MainThread;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class CardSettingsSaver implements CardStore.Listener, Card.Listener {
    public final Context context;
    public final CardStore cardStore;
    /**
     * Holds the runnable that is currently posted. It is replaced on every scheduleSave, so only
     * the newest one stays queued.
     */
    public SaveScheduler scheduledSave;
    /**
     * This is non-null from the moment a task is created until onPostExecute, and it marks a write
     * as in progress.
     */
    public SaveTask saveTask;

    public final class SaveScheduler implements Runnable {
        @Override
        public final void run() {
            // Stops a second write from overlapping a running one. The retry posts whatever
            // runnable is pending at that moment.
            if (CardSettingsSaver.this.saveTask != null) {
                MainThread.postDelayed(CardSettingsSaver.this.scheduledSave, 5000L);
                return;
            }
            CardSettingsSaver saver = CardSettingsSaver.this;
            // Serializing here, before the task starts, means the background thread works only on
            // a byte array and never touches the live card list.
            saver.saveTask = saver.new SaveTask();
            AsyncTaskRunner.execute(CardSettingsSaver.this.saveTask,
                    new byte[][]{CardSettingsSaver.serializeCards(CardSettingsSaver.this.cardStore.cards)});
        }
    }

    public final class SaveTask extends AsyncTask<byte[], Void, Void> {
        @Override
        public final Void doInBackground(byte[]... params) {
            CardSettingsSaver.this.writeSettingsFile(params[0]);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // Clearing the field lets the next scheduled run start a new task.
            CardSettingsSaver.this.saveTask = null;
        }
    }

    public CardSettingsSaver(Context context, CardStore cardStore) {
        this.context = context;
        this.cardStore = cardStore;
        cardStore.addListener(this);
    }

    @Override
    public final void onCardChanged(Card card) {
        scheduleSave();
    }

    @Override
    public final void onCardRemoved(Card card) {
        // Detaching stops a removed card from triggering further saves through this listener.
        card.listeners.remove(this);
        scheduleSave();
    }

    @Override
    public final void onCardStateChanged(Card card) {
        scheduleSave();
    }

    @Override
    public final void onCardContentChanged(Card card) {
        scheduleSave();
    }

    @Override
    public final void onCardSettingsChanged(Card card) {
        scheduleSave();
    }

    @Override
    public final void onCardAdded(Card card) {
        // Registers for the card's own change events, which each reschedule a save.
        card.addListener(this);
        scheduleSave();
    }

    // Writes to a temporary file first and then renames it over the settings file.
    public final synchronized void writeSettingsFile(byte[] serialized) {
        // Declared synchronized so two writes never interleave on the same temporary file.
        FileOutputStream fout;
        DataOutputStream writer;
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any leftover temporary file rather
            // than appending to it.
            fout = this.context.openFileOutput("cards_settings.dat.tmp", 0);
            writer = new DataOutputStream(new BufferedOutputStream(fout));
        } catch (FileNotFoundException e) {
            return;
        }
        try {
            writer.write(serialized);
            writer.flush();
            // Forcing the bytes to disk before the rename means the renamed file is complete, not
            // partly buffered.
            fout.getFD().sync();
            writer.close();
        } catch (FileNotFoundException e) {
            return;
        } catch (IOException e) {
            // On a write error the partial temporary file is closed and deleted, and the existing
            // settings file is left as it was.
            IoUtils.closeQuietly(writer);
            this.context.getFileStreamPath("cards_settings.dat.tmp").delete();
            return;
        }
        File file = this.context.getFileStreamPath("cards_settings.dat.tmp");
        // If the rename fails, the temporary file is removed and the previous settings file stays
        // in place.
        if (!file.renameTo(this.context.getFileStreamPath("cards_settings.dat"))) {
            file.delete();
        }
    }

    /**
     * Restarts the delay on every call. For example, changes at 0 s, 2 s and 4 s cancel the first
     * two posts and give one save at 9 s.
     */
    public final void scheduleSave() {
        if (this.scheduledSave != null) {
            MainThread.removeCallbacks(this.scheduledSave);
            this.scheduledSave = null;
        }
        this.scheduledSave = new SaveScheduler();
        MainThread.postDelayed(this.scheduledSave, 5000L);
    }

    public static byte[] serializeCards(ArrayList<Card> cards) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream writer = new DataOutputStream(out);
        try {
            // Writes version 2, which tells deserializeCard to also read the column id and the
            // data block after the common fields.
            writer.writeInt(2);
            writer.writeInt(cards.size());
            Iterator<Card> it = cards.iterator();
            while (it.hasNext()) {
                writeCard(writer, it.next());
            }
            writer.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The record layout is the type int, two booleans, the logo int, the column int, the data
     * length, and then exactly that many data bytes.
     */
    public static void writeCard(DataOutputStream writer, Card card) throws IOException {
        writer.writeInt(CardTypes.toValue(card.type));
        writer.writeBoolean(card.showFavorite);
        writer.writeBoolean(card.showPublisher);
        writer.writeInt(card.logoResource);
        writer.writeInt(card.columnId);
        writer.writeInt(card.data.length);
        writer.write(card.data);
    }

    /**
     * A version 1 record ends after the logo int, so nothing more is read. A version 2 record goes
     * on to the column and data. Any other version returns null after consuming the first four
     * fields.
     */
    public static Card deserializeCard(int version, DataInputStream reader) throws IOException {
        int type = reader.readInt();
        boolean showFavorite = reader.readBoolean();
        boolean showPublisher = reader.readBoolean();
        int logoResource = reader.readInt();
        if (version == 1) {
            return new Card(CardTypes.fromValue(type), showFavorite, showPublisher, logoResource);
        }
        if (version == 2) {
            int columnId = reader.readInt();
            byte[] cardData = new byte[reader.readInt()];
            reader.readFully(cardData);
            Card card = new Card(CardTypes.fromValue(type), showFavorite, showPublisher, logoResource);
            card.setContent(CardTypes.fromValue(type), columnId, cardData);
            return card;
        }
        return null;
    }
}
