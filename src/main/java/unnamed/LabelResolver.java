/*
 * Turns label keys into display strings from the string resources they map to. A detail string is
 * added when several keys share the same code, and the nested comparator orders keys by those
 * strings.
 */
package unnamed;

import android.content.Context;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class LabelResolver {

    public final Context context;
    public final Map<LabelKey, LabelResource> labels;
    public LabelKey selected;
    /**
     * Codes used by more than one key. The set is built on the first labelFor call and never
     * rebuilt, so later changes to the map do not show in it.
     */
    public HashSet duplicateNames;
    public ArrayList pendingItems;

    public LabelResolver(Context context, LabelSource labelSource) {
        this.context = context;
        this.labels = labelSource.labels;
        this.selected = labelSource.selected;
    }

    public final String labelFor(LabelKey key) {
        boolean contains;
        if (this.duplicateNames == null) {
            HashSet duplicates = new HashSet();
            HashSet seen = new HashSet();
            Iterator iterator = this.labels.keySet().iterator();

            while(iterator.hasNext()) {
                String code = ((LabelKey)iterator.next()).code;
                // A failed add means the code was already seen; for example, two keys with code pt
                // mark pt as a duplicate.
                if (!seen.add(code)) {
                    duplicates.add(code);
                }
            }

            this.duplicateNames = duplicates;
        }

        // The key must map to a resource, because the resource is dereferenced without a check.
        LabelResource resource = this.labels.get(key);
        contains = this.duplicateNames.contains(key.code);
        Context context = this.context;
        if (contains) {
            // A duplicated code shows as name - detail, so the entries can be told apart.
            return String.format(Locale.getDefault(), "%s - %s", context.getString(resource.nameRes), context.getString(resource.detailRes));
        } else {
            return context.getString(resource.nameRes);
        }
    }

    public final class LabelComparator implements Comparator<LabelKey> {
        @Override
        public final int compare(LabelKey first, LabelKey second) {
            if (first.equals(second)) {
                return 0;
            } else if (first.code.equals("zz")) {
                return -1;
            } else if (second.code.equals("zz")) {
               return 1;
            } else {
               Collator collator = Collator.getInstance();
               // Other keys compare by their displayed labels, using the default locale's
               // collator.
               return collator.compare(LabelResolver.this.labelFor(first), LabelResolver.this.labelFor(second));
            }
        }
    }

}
