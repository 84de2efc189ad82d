/*
 * Holds an image's Uri, a position and a list of ImageObjects, and passes object additions,
 * removals and property changes on to registered ChangeListeners. Each object it holds gets a
 * callback that turns the object's Change records into onChange calls on every model listener, and
 * removing the object clears that callback. After each add, the list is sorted again by object
 * kind and then by id. The model can be written to and read from a Parcel, but listeners are not
 * included, so callers must register them again after restoring.
 */
package com.opera.hype.image.editor;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Checks;
import unnamed.CollectionUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import unnamed.NewsFeedUtils;
import unnamed.SelectorComparator;
import kotlin.Unit;

public final class ImageModel implements Parcelable, Iterable<ImageObject>, KMappedMarker {

    /**
     * Callbacks run synchronously and in registration order, from inside addObject, removeObject
     * or an object's change callback.
     */
    public interface ChangeListener {
        void onObjectAdded(ImageObject imageObject);
        void onObjectRemoved(ImageObject imageObject);
        void onChange(Change change);
    }

    public final Uri uri;
    public final PointF position;
    /**
     * Not parcelled, so a model built from a Parcel starts with no listeners.
     */
    public final ArrayList<ChangeListener> listeners = new ArrayList<ChangeListener>();
    /**
     * Sorted again by sortObjects after every add, and both iteration and parcelling follow this
     * order.
     */
    public final ArrayList<ImageObject> objects = new ArrayList<ImageObject>();

    public ImageModel(Uri uri) {
        this(uri, new PointF());
    }

    public ImageModel(Uri uri, PointF position) {
        this.uri = uri;
        this.position = position;
    }

    public void addObject(ImageObject imageObject) {
        if (!objects.add(imageObject)) {
            return;
        }

        // From here on, every Change this object reports goes through notifyChange to each model
        // listener.
        imageObject.setListener(new Function1<Change, Unit>() {
            @Override
            public Unit invoke(Change change) {
                notifyChange(change);
                return Unit.INSTANCE;
            }
        });

        // Sorting happens before the listeners run, so onObjectAdded already sees the new object
        // at its sorted index.
        sortObjects();

        for (ChangeListener listener : listeners) {
            listener.onObjectAdded(imageObject);
        }
    }

    public void removeObject(ImageObject imageObject) {
        // Returns without notifying anyone when the object was not in the list.
        if (!objects.remove(imageObject)) {
            return;
        }

        // Detaching the callback stops the removed object's later changes from reaching this
        // model's listeners. No new sort is needed, because removing an item keeps the rest in
        // order.
        imageObject.setListener(null);

        for (ChangeListener listener : listeners) {
            listener.onObjectRemoved(imageObject);
        }
    }

    @Override
    public Iterator<ImageObject> iterator() {
        return objects.iterator();
    }

    private void notifyChange(Change change) {
        for (ChangeListener listener : listeners) {
            listener.onChange(change);
        }
    }

    // Orders the objects by the first selector, then by the second.
    private void sortObjects() {
        // The first key is ViewInflater.sortKey of the object's kind and the second is the
        // object's id, so objects whose kind keys tie are ordered by id.
        Function1[] selectors = {UriSelector.INSTANCE, ImageObjectFieldSelector.INSTANCE};
        CollectionUtils.sortWith(objects, new SelectorComparator<>(selectors));
    }

    /**
     * Records one edit to one property of an ImageObject, with its value before and after, and
     * reverse gives the matching undo step for History.
     */
    public static final class Change implements History.Reversable {
        public final ImageObject obj;
        public final int property;
        public final Object old, now;

        public Change(ImageObject obj, int property, Object old, Object now) {
            this.obj = obj;
            this.property = property;
            this.old = old;
            this.now = now;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Change)) {
                return false;
            }
            Change other = (Change) o;
            return Checks.areEqual(obj, other.obj) && property == other.property
                    && Checks.areEqual(old, other.old) && Checks.areEqual(now, other.now);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, with null counting as 0, so equal
            // Changes always get equal hashes.
            int result = (obj != null ? obj.hashCode() : 0) * 31;
            result = NewsFeedUtils.combineHash(property, result, 31);
            result = (result + (old != null ? old.hashCode() : 0)) * 31;
            return result + (now != null ? now.hashCode() : 0);
        }

        // The same change with old and new values swapped.
        @Override
        public Change reverse() {
            return new Change(obj, property, now, old);
        }

        @Override
        public String toString() {
            return "Change(obj=" + obj + ", property=" + property + ", old=" + old + ", new=" + now + ")";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the read order in CREATOR. Because old and now go
            // through writeValue, they must be of a type that Parcel.writeValue supports.
            dest.writeParcelable(obj, flags);
            dest.writeInt(property);
            dest.writeValue(old);
            dest.writeValue(now);
        }

        public static final Parcelable.Creator<Change> CREATOR = new Parcelable.Creator<Change>() {
            @Override
            public Change createFromParcel(Parcel in) {
                // Java evaluates constructor arguments left to right, so the reads happen in the
                // order writeToParcel wrote obj, property, old and now.
                return new Change((ImageObject) in.readParcelable(Change.class.getClassLoader()), in.readInt(),
                        in.readValue(Change.class.getClassLoader()),
                        in.readValue(Change.class.getClassLoader()));
            }

            @Override
            public Change[] newArray(int size) {
                return new Change[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Uri, the position and the object list in the same order the Parcel
        // constructor reads them back.
        dest.writeParcelable(uri, flags);
        dest.writeParcelable(position, flags);
        dest.writeTypedList(objects);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public ImageModel(Parcel in) {
        this(readUri(in), readPosition(in));

        // Restored objects come back in the order they were written, which was already sorted, and
        // they are not sorted again.
        in.readTypedList(objects, ImageObject.CREATOR);

        // Callbacks are not parcelled, so each restored object is attached to notifyChange again,
        // the same way addObject does it.
        for (ImageObject imageObject : objects) {
            imageObject.setListener(new Function1<Change, Unit>() {
                @Override
                public Unit invoke(Change change) {
                    notifyChange(change);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private static Uri readUri(Parcel in) {
        Uri uri = in.readParcelable(ImageModel.class.getClassLoader());
        // A null Uri read back becomes Uri.EMPTY, which keeps the uri field non-null.
        return (uri == null) ? Uri.EMPTY : uri;
    }

    private static PointF readPosition(Parcel in) {
        PointF position = in.readParcelable(ImageModel.class.getClassLoader());
        // A missing position defaults to a new PointF at 0, 0.
        return (position == null) ? new PointF() : position;
    }
}
