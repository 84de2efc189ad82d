/*
 * Keeps a list of change entries with index pointing at the current one, or -1 when empty.
 * addEntry drops any entries after index before appending, then tells the Notifier, which forwards
 * to a single Listener and flags itself while the callback runs. Entries and index are parcelled
 * in that order and read back the same way; the listener is not parcelled, so a restored history
 * starts without one.
 */
package com.opera.hype.image.editor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class History implements Parcelable {

    public static final HistoryCreator CREATOR = new HistoryCreator();

    public int index;
    public final Notifier notifier;
    public final ArrayList<Entry> entries;

    public History() {
        this.notifier = new Notifier();
        this.entries = new ArrayList<>(0);
        this.index = -1;
    }

    public final void addEntry(Entry entry) {
        Notifier notifier = this.notifier;
        // Entries added while a listener callback is running are ignored, so changes made from
        // inside a callback are not recorded.
        if (notifier.notifying) {
            return;
        }

        // Drops every entry after index: with 5 entries and index 2, two are removed, the new one
        // is appended and index becomes 3.
        while(this.index != this.entries.size() - 1) {
            this.entries.remove(this.entries.size() - 1);
        }

        this.entries.add(entry);
        ++this.index;
        notifier.onChanged();
    }

    public static final class Notifier implements Listener {
        public Listener listener;
        /**
         * True only while a listener callback runs; addEntry reads it to refuse new entries.
         */
        public boolean notifying;

        @Override
        public final void onEntryAdded(Entry entry) {
            Listener current = this.listener;
            if (current != null) {
                this.notifying = true;
                current.onEntryAdded(entry);
                this.notifying = false;
            }

        }

        @Override
        public final void onChanged() {
            Listener current = this.listener;
            if (current != null) {
                this.notifying = true;
                current.onChanged();
                this.notifying = false;
            }

        }
    }

    public interface Reversable extends Parcelable {
        ImageModel.Change reverse();
    }

    public static final class Entry implements Parcelable {

        public final ChangeType type;
        public final Parcelable payload;

        public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
            @Override
            public History.Entry createFromParcel( Parcel source) {
                return new History.Entry(source);
            }

            @Override
            public History.Entry[] newArray(int size) {
                return new History.Entry[size];
            }
        };
        public enum ChangeType {
            ADDED,
            REMOVED,
            CHANGED
        }

        public Entry() {
            throw null;
        }

        public Entry( ChangeType type,  Parcelable payload) {
            super();
            this.type = type;
            this.payload = payload;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags) {
            dest.writeInt(this.type.ordinal());
            dest.writeParcelable(this.payload, flags);
        }

        public Entry(Parcel source) {
            // The type is stored as its ordinal, so reordering ChangeType changes how stored
            // parcels are read.
            this.type = Entry.ChangeType.values()[source.readInt()];
            // The payload is read with the class loader of the ChangeType enum's class.
            this.payload = source.readParcelable(this.type.getClass().getClassLoader());
        }

    }

    public interface Listener {
        void onEntryAdded(History.Entry entry);
        void onChanged();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match History(Parcel): entries first, then index.
        dest.writeTypedList(this.entries);
        dest.writeInt(this.index);
    }

    public History(Parcel source) {
        this.notifier = new History.Notifier();
        this.entries = source.createTypedArrayList(History.Entry.CREATOR);
        this.index = -1;
        this.index = source.readInt();
    }

    public static final class HistoryCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new History(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new History[size];
        }
    }
}
