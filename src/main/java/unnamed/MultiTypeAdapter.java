package unnamed;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * A simple {@link RecyclerView.Adapter} implementation that handles several view types.
 *
 * @param <BASE_ITEM> The base item type. All items must share a common supertype.
 * @param <BASE_VH> The base view holder type. All view holders must share a common supertype.
 */
public class MultiTypeAdapter<BASE_ITEM, BASE_VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<BASE_VH> {

    /**
     * The index in this list is the view type, so bindings must never be removed or reordered.
     */
    public final ArrayList<ViewTypeBinding<? extends BASE_ITEM, ? extends BASE_VH>> bindings =
            new ArrayList<>();
    /**
     * Keyed by exact class, so items of an unregistered subclass have no entry. Registering a
     * class twice keeps the old binding in the list but maps the class to the new view type.
     */
    public final HashMap<Class<?>, ViewTypeBinding<? extends BASE_ITEM, ? extends BASE_VH>>
            typeBindings = new HashMap<>();
    public final ArrayList<BASE_ITEM> items = new ArrayList<>();

    @NonNull
    public final BASE_ITEM getItem(int position) {
        return items.get(position);
    }

    /**
     * Binds a new view type to this adapter. The view types are numbered in the order of their
     * binding.
     *
     * @param itemType The exact item class that the given binder acts on.
     * @param factory The factory that inflates the view given the parent view group.
     * @param binder The binder that binds the view to the items. This will be called with the
     *     value returned by the factory and items of the given item type. If the class of the item
     *     doesn't exactly match (+/- generics) an exception will be raised.
     *
     * @param <ITEM> The item type. Must be a class extending {@link BASE_ITEM}
     * @param <VH> The view holder type. Must be a class extending {@link BASE_VH}
     */
    public final <
                    ITEM extends BASE_ITEM,
                    VH extends BASE_VH>
            void registerBinding(Class<ITEM> itemType,
            ViewHolderFactory<VH> factory,
            ItemBinder<ITEM, VH> binder) {
        ViewTypeBinding<ITEM, VH> binding =
                new ViewTypeBinding<ITEM, VH>(bindings.size(), factory, binder);
        bindings.add(binding);
        typeBindings.put(itemType, binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<? extends BASE_ITEM> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Class<?> type = items.get(position).getClass();
        return Objects.requireNonNull(typeBindings.get(type)).viewType;
    }

    @Override
    public final void onBindViewHolder(@NonNull BASE_VH holder, int position) {
        // Looks up the binding again from the item's class, not from the holder, so the item and
        // binder always agree.
        ViewTypeBinding<?, BASE_VH> binding = (ViewTypeBinding<?, BASE_VH>) bindings.get(getItemViewType(position));
        ItemBinder<BASE_ITEM, BASE_VH> binder = (ItemBinder<BASE_ITEM, BASE_VH>) Objects.requireNonNull(binding.binder);
        binder.bind(items.get(position), holder);
    }

    @NonNull
    @Override
    public final BASE_VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is an index into bindings.
        ViewTypeBinding<?, BASE_VH> binding = (ViewTypeBinding<?, BASE_VH>) bindings.get(viewType);
        return Objects.requireNonNull(binding).factory.create(parent);
    }

    public interface ViewHolderFactory<VH extends RecyclerView.ViewHolder> {

        VH create(ViewGroup parent);
    }

    public interface ItemBinder<ITEM, VH extends RecyclerView.ViewHolder> {

        void bind(ITEM item, VH holder);
    }

    public static final class ViewTypeBinding<ITEM, VH extends RecyclerView.ViewHolder> {
        public final int viewType;
        public final ViewHolderFactory<VH> factory;
        public final ItemBinder<ITEM, VH> binder;

        /**
         * Always throws. Use the three-argument constructor.
         */
        public ViewTypeBinding() {
            throw null;
        }

        public ViewTypeBinding(int viewType, ViewHolderFactory<VH> factory, ItemBinder<ITEM, VH> binder) {
            this.viewType = viewType;
            this.factory = factory;
            this.binder = binder;
        }
    }
}
