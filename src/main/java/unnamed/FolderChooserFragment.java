/*
 * Fragment that lets the user browse a folder tree and pick or create a folder. The current folder
 * drives everything: onViewCreated resolves it from saved state or arguments, and every navigation
 * goes through updateToolbar, which rewrites the toolbar and has FolderAdapter rebuild its rows
 * from that folder. FolderAdapter lists the folder's items (optionally folders only), sorted and
 * with a divider and a parent entry, and FolderViewHolder draws each row. NewFolderDialog suggests
 * an unused default name, checks typed names against the listed folders and, on success, moves
 * into the new folder. Subclasses supply the tree and the name rules.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.bookmarks.BookmarkTreeNode;
import com.opera.android.bookmarks.BookmarkFolderChooserFragment;
import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.OperaEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.DialogQueue;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class FolderChooserFragment<I extends FolderChooserFragment.FolderItem,
        F extends FolderChooserFragment.FolderNode<I>> extends BaseBrowserFragment {
    public static final int DEFAULT_STATE = 0;
    public final Callback<F> folderCallback;
    public RecyclerView recyclerView;
    /**
     * Set in onViewCreated and never null after it; navigation, saving and the dialog all read it.
     */
    public F currentFolder;
    /**
     * Holds the parent entry that FolderAdapter.setFolder adds, or null at the root; rows equal to
     * it stay enabled and skip loading children.
     */
    public I selectedItem;
    public MenuItem newFolderMenuItem;
    /**
     * The bottom select and cancel buttons; updateToolbar enables the select button.
     */
    public ButtonBinding binding;

    /**
     * Created in onViewCreated; updateToolbar and the dialog's duplicate-name check read it.
     */
    public FolderAdapter adapter;

    public FolderChooserFragment(Callback<F> folderCallback) {
        super(createConfig());
        this.folderCallback = folderCallback;
    }

    /**
     * Builds a toolbar config that carries the new_folder menu and a bottom container for the
     * select and cancel buttons.
     */
    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forTitle(3);
        BaseBrowserFragment.Config config = builder.config;
        config.menuRes = R.menu.new_folder;
        builder.setBottomContainer(1, true);
        return config;
    }

    @Override
    public final void onDismissRequested(boolean animate) {
        // Back first climbs one folder level, and only at the root does it close the chooser.
        boolean consumed = navigateUp();
        if (!consumed) {
            dismiss();
        }
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup bottomView) {
        // The select_button_text argument can override the primary button's text; otherwise the
        // default select label is used.
        binding = ButtonBinding.inflate(inflater, bottomView);
        ((MaterialButton) binding.primaryButton).setText(requireArguments().getInt(
                "select_button_text", R.string.folder_chooser_select_folder_button));
        ((MaterialButton) binding.primaryButton).setOnClickListener(new ViewClickHandler2(this, 19));
        ((MaterialButton) binding.secondaryButton).setText(R.string.cancel_button);
        ((MaterialButton) binding.secondaryButton).setOnClickListener(new ActionClickListener4(this, 17));
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
        // Kept so that updateToolbar can enable it on each navigation.
        newFolderMenuItem = menu.findItem(R.id.new_folder_menu_item);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.new_folder_menu_item) {
            DialogQueue queue = (DialogQueue) requireContext()
                    .getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
            // The dialog reads currentFolder when it is created, so the folder shown now becomes
            // the new folder's parent.
            queue.enqueue(new NewFolderDialog());
            return true;
        }
        return false;
    }

    @Override
    public final void onContentAttached(FadingRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        requireContext();
        // A vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A saved id wins over the argument, so a recreated fragment returns to the folder the
        // user was in.
        String initialFolderId = savedInstanceState == null ? requireArguments().getString("initial_folder_id")
                : savedInstanceState.getString("initial_folder_id");

        F folder = findFolder(initialFolderId);
        currentFolder = folder;
        // The cast ties this step to bookmark folders; a folder that is not selectable falls back
        // to the root, whose children are not loaded here.
        if (((BookmarkTreeNode.FolderNode) folder).selectable) {
            folder.loadChildren();
        } else {
            currentFolder = getRootFolder();
        }

        // The adapter must exist before updateToolbar, which hands the folder to it again and
        // enables the menu item and the bottom button.
        FolderAdapter folderAdapter = createFolderAdapter(currentFolder);
        adapter = folderAdapter;
        recyclerView.setAdapter(folderAdapter);
        updateToolbar();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key the arguments use, so onViewCreated reads it back the same way.
        outState.putString("initial_folder_id", currentFolder.getId());
    }

    public abstract F getRootFolder();

    public abstract F findFolder(String id);

    @Nullable
    public abstract F createFolder(String title, F parent);

    public abstract String getTitleText();

    /**
     * Navigates to the parent folder.
     *
     * @return True if navigation was successful.
     */
    public final boolean navigateUp() {
        if (!currentFolder.isRoot()) {
            F parent = (F) currentFolder.getParent();
            currentFolder = parent;
            updateToolbar();
            return true;
        }
        return false;
    }

    public final void updateToolbar() {
        Drawable navigationIcon;
        String title;
        // At the root the toolbar shows a close icon and the subclass title; elsewhere it shows
        // the theme's back drawable and the folder's own title.
        if (currentFolder.isRoot()) {
            navigationIcon = ConsensusUtils.loadDrawable(requireContext(), R.drawable.ic_material_close);
            title = getTitleText();
        } else {
            TypedValue outValue = new TypedValue();
            requireContext().getTheme()
                    .resolveAttribute(R.attr.actionBarBackDrawable, outValue, true);
            // resolveAttribute with true follows references, so resourceId names the actual
            // drawable.
            navigationIcon = ConsensusUtils.loadDrawable(requireContext(), outValue.resourceId);
            title = currentFolder.getTitle(getResources());
        }

        DrawableUtils.tintDrawableList(navigationIcon,
                ThemeColors.getControlNormalColors(requireContext()));
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setTitle(title);

        // The rows are rebuilt for the new folder before the folder itself is refreshed.
        adapter.setFolder(currentFolder);
        currentFolder.refresh();
        // newFolderMenuItem must already be set by onToolbarMenuReady before any navigation
        // reaches this point.
        newFolderMenuItem.setEnabled(true);
        ((MaterialButton) binding.primaryButton).setEnabled(true);
    }

    public abstract boolean isValidName(String name);

    public abstract FolderAdapter createFolderAdapter(F folder);

    /**
     * A folder exposes its items, its parent and whether it is the root; navigateUp stops where
     * isRoot is true.
     */
    public interface FolderNode<I extends FolderItem> extends FolderItem {
        void loadChildren();

        ArrayList getItems();

        boolean isRoot();

        FolderNode<I> getParent();

        void refresh();
    }

    public interface FolderItem {
        Drawable getIcon(Context context);

        /**
         * Type 2 marks folders: the foldersOnly filter, child loading in bind and the
         * duplicate-name check all test for it, and type 1 rows are shown disabled.
         */
        int getType();

        String getTitle(Resources resources);

        String getDescription(Resources resources);

        String getId();
    }

    public abstract class FolderAdapter extends RecyclerView.Adapter {
        public final ArrayList<I> items = new ArrayList<>();
        @LayoutRes
        public final int folderLayoutRes;
        @LayoutRes
        public final int itemLayoutRes;
        public final boolean foldersOnly;
        public final Comparator<I> comparator;

        /**
         * The row layouts are fixed, and the constructor fills the rows at once through setFolder.
         */
        public FolderAdapter(FolderNode folder, boolean foldersOnly,
                             Comparator<I> comparator) {
            this.folderLayoutRes = R.layout.bookmark_browser_item;
            this.itemLayoutRes = R.layout.bookmark_browser_item;
            this.foldersOnly = foldersOnly;
            this.comparator = comparator;
            setFolder((F) folder);
        }

        @SuppressLint("NotifyDataSetChanged")
        public final void setFolder(F folder) {
            // Reset first; only a non-root folder with a comparator sets it again, to the parent
            // entry.
            selectedItem = null;
            items.clear();
            // The items are copied into this list, so the removals and insertions below change
            // only the adapter's rows.
            items.addAll(folder.getItems());

            if (foldersOnly) {
                Iterator<I> iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getType() != 2) {
                        iterator.remove();
                    }
                }
            }
            // Without a comparator the list keeps the folder's order, with no divider and no
            // parent entry.
            if (comparator != null) {
                Collections.sort(items, comparator);

                // Counts the folders at the front of the sorted list; the scan stops at the first
                // item that is not a folder.
                int foldersCount = 0;
                for (I item : items) {
                    if (item.getType() == 2) {
                        foldersCount++;
                    } else {
                        break;
                    }
                }

                // A divider row goes between the folders and the other items only when both exist.
                // Example: sorted [A, B, x, y], with A and B folders, gives a count of 2 and [A,
                // B, divider, x, y]; a list of only folders or with no folders gets no divider.
                if (foldersCount > 0 && foldersCount < items.size()) {
                    items.add(foldersCount, (I) new BookmarkTreeNode.EmptyNode());
                }

                // A non-root folder gains a leading entry for its parent, giving [parent, A, B,
                // divider, x, y]; the casts require a bookmark folder and a
                // BookmarkFolderChooserFragment.
                if (!folder.isRoot()) {
                    BookmarkTreeNode.FolderNode parent = (BookmarkTreeNode.FolderNode) folder.getParent();
                    BookmarkModel model = ((BookmarkFolderChooserFragment) FolderChooserFragment.this).bookmarkModel;
                    selectedItem = (I) new BookmarkTreeNode.ParentFolderNode((BookmarkFolder) parent.bookmark, model);
                    items.add(0, selectedItem);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // The view type is the ordinal of the item type (types count from 1).
            return items.get(position).getType() - 1;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // View type 0 (item type 1) and view type 1 (type 2) both build FolderViewHolder rows,
            // and view type 2 (type 3) is a plain divider holder; both layout fields hold the same
            // layout.
            switch (viewType) {
                case 0: {
                    View view = inflater.inflate(folderLayoutRes, parent, false);
                    return new FolderViewHolder(view);
                }
                case 1: {
                    View view = inflater.inflate(itemLayoutRes, parent, false);
                    return new FolderViewHolder(view);
                }
                case 2: {
                    View view = inflater.inflate(R.layout.divider_horizontal, parent, false);
                    return new BaseItemHolder(view);
                }
                default:
                    return null;
            }
        }

        /**
         * Drops the bound item, so a recycled holder keeps no reference to it.
         */
        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder holder) {
            ((BaseItemHolder) holder).item = null;
            super.onViewRecycled(holder);
        }

        /**
         * Checks a candidate name against the folders listed by the fragment's current adapter,
         * not the argument's own list. The name is trimmed, and an empty name never counts as a
         * duplicate, which leaves empty names to isValidName.
         */
        public static boolean hasDuplicateName(FolderChooserFragment.FolderAdapter folderAdapter, String name,
                                               Resources resources) {
            name = name.trim();
            if (name.isEmpty()) {
                return false;
            }
            ArrayList<FolderItem> items = folderAdapter.outer().adapter.items;
            for (FolderItem item : items) {
                // Only real folders count; the parent entry and the desktop folder are skipped.
                if (item.getType() != 2 || item instanceof BookmarkTreeNode.ParentFolderNode
                        || item instanceof BookmarkTreeNode.DesktopFolderNode) {
                    continue;
                }
                String title = item.getTitle(resources);
                // The match is exact after both sides are trimmed: ' Work ' matches 'Work', but
                // 'work' does not.
                if (name.equals(title != null ? title.trim() : null)) {
                    return true;
                }
            }
            return false;
        }

        private FolderChooserFragment outer() {
            return FolderChooserFragment.this;
        }
    }

    public class BaseItemHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind and cleared when the view is recycled.
         */
        public I item;

        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        public void bind(I item) {
            this.item = item;
        }
    }

    public final class FolderViewHolder extends BaseItemHolder {
        public static final int DEFAULT_ITEM_TYPE = 0;
        /** The chooser whose list the row is in (its row click reads the adapter and folders). */
        public final FolderChooserFragment<I, F> owner = FolderChooserFragment.this;
        @Nullable
        public final StylingImageView icon;
        @Nullable
        public final StylingTextView titleView;
        @Nullable
        public final TextView descriptionView;

        public FolderViewHolder(View view) {
            super(view);
            icon = (StylingImageView) view.findViewById(R.id.item_icon);
            titleView = (StylingTextView) view.findViewById(R.id.item_title);
            descriptionView = (TextView) view.findViewById(R.id.item_desc);

            // The parent entry goes up a level; another folder row opens that folder.
            view.setOnClickListener(new ClickDispatcher2(this, 19));

            ViewClickDispatcher clickHandler = new ViewClickDispatcher(this, 11);
            ViewUtils.applyTheme(icon, clickHandler);
        }

        @Override
        public final void bind(I item) {
            super.bind(item);
            // The parent entry always stays enabled and does not load children; other folders load
            // their children, and type 1 items are disabled.
            boolean equals = item.equals(selectedItem);
            boolean enabled = true;
            if (!equals) {
                if (item.getType() == 2) {
                    ((F) item).loadChildren();
                } else if (item.getType() == 1) {
                    enabled = false;
                }
            }
            itemView.setEnabled(enabled);
            bindIcon(item);

            Resources resources = itemView.getResources();
            String title = item.getTitle(resources);

            // The title and description views collapse (GONE) when their text is empty.
            if (titleView != null) {
                boolean isEmpty = TextUtils.isEmpty(title);
                if (!isEmpty) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }

            String description = item.getDescription(itemView.getResources());
            if (descriptionView != null) {
                boolean isEmptyy = TextUtils.isEmpty(description);
                if (!isEmptyy) {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(description);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }
            }

            // The enabled state is pushed down to every descendant view, not just the row.
            ViewUtils.EnablingVisitor visitor = enabled ? ViewUtils.ENABLED_SETTER
                    : ViewUtils.DISABLED_SETTER;
            ViewUtils.visitViews(itemView, View.class, visitor);
        }

        /**
         * Without a separate icon view, the icon is drawn as a drawable on the title instead; with
         * neither view, it is dropped.
         */
        public final void bindIcon(I item) {
            Drawable icon = item.getIcon(itemView.getContext());
            StylingImageView imageView = this.icon;

            if (imageView != null) {
                if (icon != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(icon);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else if (icon != null && this.titleView != null) {
                titleView.setDrawables(icon, null);
            }
        }
    }

    public final class NewFolderDialog extends DialogDefinition {
        /**
         * Set in onCreateDialog only when both views are found; onShowDialog and the positive
         * button rely on it.
         */
        public TextInputBinding dialogBinding;
        /**
         * Captured when the dialog is created, and the new folder is created under it.
         */
        public F parentFolder;

        public NewFolderDialog() {
            super(false);
        }

        @Override
        public final String getPositiveButtonText(Context context) {
            return context.getString(R.string.folder_chooser_create_folder_button);
        }

        @Override
        public final String getNegativeButtonText(Context context) {
            return context.getString(R.string.cancel_button);
        }

        @Override
        public final void onCreateDialog(androidx.appcompat.app.AlertDialog.Builder alertBuilder) {
            this.parentFolder = currentFolder;
            LayoutInflater inflater = LayoutInflater.from(alertBuilder.getContext());
            View createdView = inflater.inflate(R.layout.dialog_single_line_edit_field, null, false);

            // id tracks the view being looked up, so the exception names the first one missing: a
            // missing edit_text reports edit_text, and a missing input_layout reports
            // input_layout.
            int id = R.id.edit_text;
            OperaEditText editTextView = (OperaEditText) ViewFinder.find(createdView, R.id.edit_text);
            if (editTextView != null) {
                id = R.id.input_layout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.find(createdView, R.id.input_layout);
                if (textInputLayout != null) {
                    dialogBinding = new TextInputBinding((LayoutDirectionFrameLayout) createdView, textInputLayout);
                    // Turns on the error text that shows the duplicate-name message.
                    textInputLayout.setErrorEnabled(true);

                    TextInputLayout layout = dialogBinding.textInput;
                    TextInputLayout inputLayout = layout;
                    inputLayout.setHint(layout.getResources().getText(R.string.bookmarks_title_label));

                    alertBuilder.setTitle(R.string.folder_chooser_create_folder_dialog_title);
                    alertBuilder.setView(dialogBinding.root);
                    return;
                }
            }

            String resourceName = createdView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        @Override
        public final void onShowDialog(final androidx.appcompat.app.AlertDialog dialog) {
            EditText editText = this.dialogBinding.textInput.getEditText();
            if (editText != null) {

                // The watcher is added before the default name is set, so the setText below
                // already runs this check and sets the button state.
                editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String name = s != null ? s.toString() : "";
                        boolean isValidName = outer().isValidName(name);
                        FolderChooserFragment fragment = outer();
                        boolean hasName = FolderAdapter.hasDuplicateName(fragment.adapter, name, fragment.getResources());
                        // The create button needs a name the subclass accepts and that no listed
                        // folder already has; only duplicates show an error text, while an invalid
                        // name just disables the button.
                        boolean enable = isValidName && !hasName;
                        dialog.getButton(-1).setEnabled(enable);
                        String error = hasName ? fragment.getString(R.string.folder_name_exists_error) : null;
                        dialogBinding.textInput.setError(error);
                    }
                });

                FolderChooserFragment final_fragment = FolderChooserFragment.this;
                int sequence_number = 1;

                String default_name = final_fragment.getResources().getString(R.string.folder_chooser_default_new_folder_name);
                // Tries the plain default name, then the counted form with 1, 2, ... until one is
                // unused. Example: if the default and count 1 both exist, the loop runs twice and
                // settles on count 2.
                while (FolderAdapter.hasDuplicateName(final_fragment.adapter, default_name, final_fragment.getResources())) {
                    Object[] counter = new Object[1];
                    counter[0] = sequence_number;
                    default_name = final_fragment.getString(R.string.folder_chooser_default_new_folder_name_count, counter);
                    sequence_number++;
                }
                editText.setText(default_name);
                editText.requestFocus();
                // The whole suggestion is selected, so typing replaces it.
                editText.setSelection(0, default_name.length());
            }
        }

        @Override
        public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
            EditText editText = dialogBinding.textInput.getEditText();
            if (editText == null) {
                return;
            }
            // The name is trimmed, just as it was for the duplicate-name check.
            String name = editText.getText().toString().trim();
            F parent = parentFolder;
            F folder = createFolder(name, parent);
            // null means creation failed, so a toast is shown and the current folder stays; on
            // success the chooser moves into the new folder.
            if (folder != null) {
                currentFolder = folder;
                updateToolbar();
            } else {
                FolderChooserFragment final_fragment = FolderChooserFragment.this;
                Resources resources = final_fragment.getResources();
                String text = resources.getString(R.string.folder_chooser_create_folder_failed);
                Toast.makeText(final_fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
            }
        }

        private FolderChooserFragment outer() {
            return FolderChooserFragment.this;
        }
    }
}
