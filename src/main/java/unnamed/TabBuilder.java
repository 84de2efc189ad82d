package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * One page of the settings index: its id, the key that opens it (the node class and the handler
 * that gets the ids to show), title, caption, icon, the rows its initializer adds and the pages
 * added under it. Pages are values: add returns a new page holding the added one.
 */
public final class TabBuilder {
    public final int id;
    public final NodeHandlerKey<?> key;
    public final SettingsItem.TitleProvider title;
    public final SettingsItem.TitleProvider caption;
    public final int iconRes;
    public final boolean enabled;
    public final boolean visible;
    public final List<Section.Row> rows;
    public final List<TabBuilder> children;
    /** Ids of the nodes whose pages the initializer listed on this page (Options.Builder.addItem). */
    public final List<Integer> nodeIds;
    /** Ids of this page (its own id, id + row id for each row, the listed nodes) and of every page under it. */
    public final Selection selection;

    public TabBuilder(int id, NodeHandlerKey<?> key, SettingsItem.TitleProvider title, SettingsItem.TitleProvider caption,
            int iconRes, boolean enabled, boolean visible, Function1 initializer) {
        this(id, key, title, caption, iconRes, enabled, visible, build(initializer), Collections.emptyList());
    }

    private TabBuilder(int id, NodeHandlerKey<?> key, SettingsItem.TitleProvider title, SettingsItem.TitleProvider caption,
            int iconRes, boolean enabled, boolean visible, Section.Builder built, List<TabBuilder> children) {
        this(id, key, title, caption, iconRes, enabled, visible, Collections.unmodifiableList(built.rows),
                Collections.unmodifiableList(built.nodeIds), children);
    }

    public TabBuilder(int id, NodeHandlerKey<?> key, int titleRes, int captionRes, int iconRes, boolean enabled,
            Function1 initializer) {
        this(id, key, Title.of(titleRes), Title.of(captionRes), iconRes, enabled, true, initializer);
    }

    public TabBuilder(int id, NodeHandlerKey<?> key, int titleRes, int captionRes, int iconRes, Function1 initializer) {
        this(id, key, titleRes, captionRes, iconRes, false, initializer);
    }

    private TabBuilder(int id, NodeHandlerKey<?> key, SettingsItem.TitleProvider title, SettingsItem.TitleProvider caption,
            int iconRes, boolean enabled, boolean visible, List<Section.Row> rows, List<Integer> nodeIds,
            List<TabBuilder> children) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.caption = caption;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.visible = visible;
        this.rows = rows;
        this.nodeIds = nodeIds;
        this.children = children;
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(id);
        for (Section.Row row : rows) {
            ids.add(id + row.id);
        }
        ids.addAll(nodeIds);
        for (TabBuilder child : children) {
            ids.addAll(child.selection.ids);
        }
        this.selection = new Selection(Collections.unmodifiableSet(ids));
    }

    private static Section.Builder build(Function1 initializer) {
        Section.Builder builder = new Section.Builder();
        if (initializer != null) {
            initializer.invoke(builder);
        }
        return builder;
    }

    /** This page with a page added under it (no caption), built by the initializer's rows. */
    public final TabBuilder add(int id, NodeHandlerKey<?> key, int titleRes, int iconRes, boolean enabled, Function1 initializer) {
        TabBuilder child = new TabBuilder(id, key, Title.of(titleRes), null, iconRes, enabled, true, initializer);
        List<TabBuilder> list = new ArrayList<>(this.children);
        list.add(child);
        return new TabBuilder(this.id, this.key, this.title, this.caption, this.iconRes, this.enabled, this.visible,
                this.rows, this.nodeIds, Collections.unmodifiableList(list));
    }

    /** add with defaults: bit 8 of mask drops the icon, 16 the enabled flag, 32 the initializer. */
    public static TabBuilder append(TabBuilder page, int id, NodeHandlerKey<?> key, int titleRes, int iconRes, boolean enabled,
            Function1 initializer, int mask) {
        return page.add(id, key, titleRes, (mask & 8) != 0 ? 0 : iconRes, (mask & 16) == 0 && enabled,
                (mask & 32) != 0 ? null : initializer);
    }

    /** The ids a page stands for. */
    public static final class Selection {
        public final Set<Integer> ids;

        public Selection(Set<Integer> ids) {
            this.ids = ids;
        }
    }

    /** A title given as a string resource. */
    public static final class Title implements SettingsItem.TitleProvider {
        public final int resId;

        public Title(int resId) {
            this.resId = resId;
        }

        static Title of(int resId) {
            return resId == 0 ? null : new Title(resId);
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(this.resId);
        }
    }

    public static final class Section {
        private Section() {
        }

        /** One row of a page: its id, title and the views that show it. */
        public static final class Row {
            public final int id;
            public final int titleRes;
            public final int[] viewIds;
            public final int iconRes;

            public Row(int id, int titleRes, int[] viewIds, int iconRes) {
                this.id = id;
                this.titleRes = titleRes;
                this.viewIds = viewIds;
                this.iconRes = iconRes;
            }
        }

        /**
         * What a page's initializer gets: it adds the page's rows in order. Initializers name it
         * by the kind of page they fill (Items.Builder, Options.Builder, Choice.Builder).
         */
        public static final class Builder extends Options.Builder implements Items.Builder, Choice.Builder, Item.Updater {
            public final List<Row> rows = new ArrayList<>();
            public final List<Integer> nodeIds = new ArrayList<>();
            /** Row ids shown as picked, for a page of choices (setSelected). */
            public Set<Integer> selected = Collections.emptySet();

            /** The value a single-row page shows (a toggle's state), as its initializer gave it. */
            public Object value;

            @Override
            public final void apply(Object value) {
                this.value = value;
            }

            @Override
            public final void setSelected(Set<Integer> ids) {
                this.selected = ids == null ? Collections.<Integer>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(ids));
            }

            public final void addGroup(int id, int titleRes, int[] viewIds, int iconRes) {
                this.rows.add(new Row(id, titleRes, viewIds, iconRes));
            }

            @Override
            public final void addItem(int nodeId) {
                this.nodeIds.add(nodeId);
            }

            public final void addItem(int id, int titleRes, int viewId) {
                addGroup(id, titleRes, new int[]{viewId}, 0);
            }

            /** addGroup with defaults: bit 8 of mask drops the icon. */
            public static void addGroup(Builder builder, int id, int titleRes, int[] viewIds, int iconRes, int mask) {
                builder.addGroup(id, titleRes, viewIds, (mask & 8) != 0 ? 0 : iconRes);
            }

            /** One row shown by one view; bit 8 of mask drops the icon. */
            public static void addEntry(Builder builder, int id, int titleRes, int viewId, int iconRes, int mask) {
                addGroup(builder, id, titleRes, new int[]{viewId}, iconRes, mask);
            }
        }
    }

    /** A page that lists entries, each shown by one view. */
    public static final class Items {
        private Items() {
        }

        public interface Builder {
            /** One entry shown by one view; bit 8 of mask drops the icon. */
            static void addItem(Builder builder, int id, int titleRes, int viewId, int iconRes, int mask) {
                Section.Builder.addEntry((Section.Builder) builder, id, titleRes, viewId, iconRes, mask);
            }
        }
    }

    /** A page of options, each shown by one view. */
    public static final class Options {
        private Options() {
        }

        public abstract static class Builder {
            /** Lists on the page the node with this id (a node under it), so the page's ids hold it. */
            public abstract void addItem(int nodeId);

            /** One option shown by one view; bit 8 of mask drops the icon. */
            public static void addOption$default(Builder builder, int id, int titleRes, int viewId, int iconRes, int mask) {
                Section.Builder.addEntry((Section.Builder) builder, id, titleRes, viewId, iconRes, mask);
            }
        }
    }

    /** A page of options of which some are picked. */
    public static final class Choice {
        private Choice() {
        }

        public interface Builder {
            /** Marks the options with these ids as picked. */
            void setSelected(Set<Integer> ids);

            /** One option shown by one view; bit 8 of mask drops the icon. */
            static void addOption(Builder builder, int id, int titleRes, int viewId, int iconRes, int mask) {
                Section.Builder.addEntry((Section.Builder) builder, id, titleRes, viewId, iconRes, mask);
            }
        }
    }

    /** A page that is one row showing a value (a toggle). */
    public static final class Item {
        private Item() {
        }

        public interface Updater {
            /** Shows value in the row. */
            void apply(Object value);
        }
    }
}
