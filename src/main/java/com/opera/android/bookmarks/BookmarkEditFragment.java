/*
 * Shared base for the bookmark add and edit dialogs. openDialog stores the inputs as fragment
 * arguments, onCreate turns them into editedBookmark, parentFolder and dialogSource, and
 * inflateContainer builds the form binding and starts watching the bookmark model. Subclasses
 * supply createBookmark, getSaveAction and isInputValid. Edits to the title or URL field set
 * hasChanges and re-evaluate the save button. The model observer can set parentFolder or
 * editedBookmark back to null at any time while the view exists, so code reading them must handle
 * null. updateTitle does nothing until both the form binding and the footer binding exist.
 */
package com.opera.android.bookmarks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ui.ViewRequest;
import com.opera.android.utilities.MainThread;

import java.util.Collection;

import unnamed.ActionClickListener4;
import unnamed.AppServices;
import unnamed.ArrayUtils;
import unnamed.BookmarkEditBinding;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.ButtonBinding;
import unnamed.ClickListener;
import unnamed.DefaultBrowserListener;
import unnamed.DelayedAction;
import unnamed.DialogSource;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.DrawableUtils2;
import unnamed.IconBuilder;
import unnamed.Level4;
import unnamed.SaveAction;
import unnamed.TextWatcherAdapter;
import unnamed.ThemeAttributes2;
import unnamed.ThemeCallback;
import unnamed.ViewClickHandler2;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Base class for all add or edit dialogs regarding entries in the bookmark tree.
 * Provides the fragment with a container and all the components for editing an URL
 * and bookmark title.
 */
public abstract class BookmarkEditFragment extends BaseBrowserFragment {

	public static final int NO_FLAGS = 0;

	/**
	 * Set by inflateBottomContainer; updateSaveButton dereferences it, which is why updateTitle
	 * checks it first.
	 */
	public ButtonBinding footerBinding;

	// Model

	public final BookmarkModel bookmarkModel = AppServices.getBookmarks();
	/**
	 * Registered with the storage in inflateContainer and removed in onDestroyView, so it only
	 * fires while the view exists.
	 */
	public final ModelObserver modelListener = new ModelObserver();
	/**
	 * One watcher serves both the title and URL fields, so an edit in either has the same effect.
	 */
	public final TitleWatcher titleWatcher = new TitleWatcher();

	/**
	 * Null when adding, and also when the bookmark-id argument names no item in the model. The
	 * model observer can reset it to null later.
	 */
	public BookmarkItem editedBookmark;
	public BookmarkFolder parentFolder;
	/**
	 * Rebuilt from the folder whenever onCreate assigns a different parentFolder.
	 */
	public BookmarkFolderPath parentState = BookmarkFolderPath.EMPTY;

	public DialogSource dialogSource;
	public boolean showSnackbar;

	/**
	 * Set by any field edit and by a change of an existing parent folder. onViewCreated resets it,
	 * and the dismiss report includes it.
	 */
	public boolean hasChanges;

	/**
	 * Only non-null between inflateContainer and onDestroyView.
	 */
	public BookmarkEditBinding binding;

	public BookmarkEditFragment(int dialogTitleRes) {
		super(createConfig(dialogTitleRes));
	}

	/**
	 * Builds the base fragment config carrying the dialog title resource and a bottom container
	 * setting.
	 */
	private static BaseBrowserFragment.Config createConfig(int dialogTitleRes) {
		BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forMenu(3);
		BaseBrowserFragment.Config config = builder.config;
		config.titleRes = dialogTitleRes;
		builder.setBottomContainer(1, false);
		return config;
	}

	/**
	 * Only fills the fragment's arguments and does not show it. A bookmark whose id is NO_ID is
	 * parcelled as a SimpleBookmark; otherwise only its id is stored. dialogSource must be
	 * non-null. Its value must be 0 or 1, or onCreate throws.
	 */
	public static void openDialog(BookmarkItem bookmark, BookmarkFolder defaultFolder,
	                       boolean showSnackbar, BookmarkEditFragment fragment,
	                       DialogSource dialogSource) {
		Bundle argumentBundle = new Bundle();
		// With a null bookmark neither bookmark key is written, and onCreate falls back to the
		// parent and default folders.
		if (bookmark != null) {
			if (bookmark.getId() == BookmarkEntry.NO_ID) {
				argumentBundle.putParcelable("bookmark", SimpleBookmark.fromBookmark(bookmark));
			} else {
				argumentBundle.putLong("bookmark-id", bookmark.getId());
			}
		}

		if (defaultFolder != null) {
			argumentBundle.putLong("bookmark-parent", defaultFolder.getId());
		}

		argumentBundle.putBoolean("show-snackbar", showSnackbar);
		argumentBundle.putInt("dialog-source", dialogSource.value);
		fragment.setArguments(argumentBundle);
	}

	@Override
	public final int onCreateOptions(ViewRequest request, DelayedAction action) {
		return 3;
	}

	@Override
	public final void onDismissRequested(boolean isPositiveAction) {
		// Both branches report the same source, save action and change flag; only the level passed
		// differs.
		if (isPositiveAction) {
			AppServices.getNotifications().onImageLoad(dialogSource, getSaveAction(),
				Level4.HIGH, hasChanges);
		} else {
			AppServices.getNotifications().onImageLoad(dialogSource, getSaveAction(),
				Level4.MEDIUM, hasChanges);
		}
		dismiss();
	}

	@Override
	public final void inflateBottomContainer(LayoutInflater layoutInflater, ViewGroup parent) {
		footerBinding = ButtonBinding.inflate(layoutInflater, parent);

		((MaterialButton) footerBinding.saveButton).setText(R.string.save);
		((MaterialButton) footerBinding.saveButton).setOnClickListener(new ViewClickHandler2(this, 5));

		((MaterialButton) footerBinding.cancelButton).setText(R.string.cancel_button);
		((MaterialButton) footerBinding.cancelButton).setOnClickListener(new ActionClickListener4(this, 5));
	}

	public abstract BookmarkItem createBookmark(String title, BookmarkItem parentNode);

	public abstract SaveAction getSaveAction();

	/**
	 * @param titleToCheck the title to check
	 * @return true if there already is a folder with the title in the current parent folder.
	 * False if there is no parent or the title to check is empty.
	 */
	public final boolean isDuplicateTitle(CharSequence titleToCheck) {
		if (parentFolder == null) {
			return false;
		}
		// A null title becomes an empty string, so it takes the early return below.
		String trimmedTitle = titleToCheck != null ? titleToCheck.toString().trim() : "";
		if (trimmedTitle.isEmpty()) {
			// Empty names never count as duplicates
			return false;
		}

		long idToSkip = editedBookmark != null && editedBookmark.isFolder() ? editedBookmark.getId() // In case of editing, don't compare against item itself
				: BookmarkEntry.NO_ID;
		for (BookmarkItem currentItem : parentFolder.getChildren()) {
			// Only folder children are compared, so a URL bookmark with the same title never
			// counts. Matching is exact after trimming: " Work " matches "Work", but "work" does
			// not.
			if (currentItem.isFolder() && currentItem.getId() != idToSkip) {
				String currentTitle = currentItem.getTitle();
				// A child with a null title stays null and can never equal the non-empty
				// trimmedTitle.
				String trimmedCurrentTitle = currentTitle != null ? currentTitle.trim() : null;
				if (trimmedTitle.equals(trimmedCurrentTitle)) {
					return true;
				}
			}
		}

		return false;
	}

	public abstract boolean isInputValid();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Also true when editing an id that was not found, so that case behaves like adding.
		boolean addingBookmark = editedBookmark == null;
		if (addingBookmark) {
			// When adding a new bookmark, focus the title field first.
			binding.titleInput.requestFocus();
			MainThread.post(new DefaultBrowserListener(this, 8));
		}

		// Hint animation was switched off while the binding was wired in inflateContainer and is
		// only re-enabled once the view is created.
		binding.titleLayout.setHintAnimationEnabled(true);
		binding.urlLayout.setHintAnimationEnabled(true);

		// Both bindings normally exist by now, so this is the first call that actually updates the
		// folder label and the save button.
		updateTitle();

		// Reset last, so a parent change recorded in onCreate and any text set during setup do not
		// count as user changes.
		hasChanges = false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments come from openDialog. If getArguments returns null, the getLong call
		// throws.
		Bundle argsBundle = getArguments();
		BookmarkFolder folder = null;
		// When a bookmark id is given, the bookmark-parent argument is ignored and the folder is
		// the edited item's own parent.
		long bookmarkId = argsBundle.getLong("bookmark-id", BookmarkEntry.NO_ID);
		if (bookmarkId != BookmarkEntry.NO_ID) {
			editedBookmark = ((BookmarkStorage) bookmarkModel).getItem(bookmarkId);
			if (editedBookmark != null) {
				folder = editedBookmark.getParent();
			}
		} else {
			// -1 is the same value as NO_ID, the marker for "no parent given".
			long parentId = argsBundle.getLong("bookmark-parent", -1);
			if (parentId != -1) {
				// The cast assumes the parent id names a folder.
				folder = (BookmarkFolder) ((BookmarkStorage) bookmarkModel).getItem(parentId);
			}
		}
		showSnackbar = argsBundle.getBoolean("show-snackbar", false);

		int dialogSourceInt = argsBundle.getInt("dialog-source");
		DialogSource dialogSource;
		// A missing key reads as 0 and maps to DEFAULT. Any stored value other than 0 or 1 throws.
		switch (dialogSourceInt) {
			case 0:
				dialogSource = DialogSource.DEFAULT;
				break;
			case 1:
				dialogSource = DialogSource.BOOKMARKS;
				break;
			default:
				throw new IllegalArgumentException();
		}
		this.dialogSource = dialogSource;

		// Fallback order: the edited item's parent or the given parent, then the folder id saved
		// under last_folder in the storage preferences, then the root.
		if (folder == null) {
			BookmarkStorage storage = (BookmarkStorage) bookmarkModel;
			folder = (BookmarkFolder) storage.getItem(
					storage.preferences.get().getLong("last_folder", -1L));
		}
		if (folder == null) {
			folder = ((BookmarkStorage) bookmarkModel).getRoot();
		}

		// On first creation parentFolder is null, so hasChanges stays false; only replacing an
		// existing parent counts as a change. updateTitle returns early here if the bindings are
		// not built yet.
		if (parentFolder != folder) {
			if (parentFolder != null) {
				hasChanges = true;
			}
			parentFolder = folder;
			parentState = BookmarkFolderPath.of(folder);

			updateTitle();
		}
	}

	@Override
	public final void inflateContainer(LayoutInflater layoutInflater, ViewGroup parent) {
		// Inflated without attaching and then added by hand, so the inflated root v is the layout
		// itself.
		View v = layoutInflater.inflate(R.layout.bookmark_edit_layout, parent, false);
		parent.addView(v);

		// i always holds the id of the view currently being looked up. If a lookup returns null,
		// the exception below names that id; for example, a missing item_title leaves i at
		// R.id.item_title.
		int i = R.id.bookmark_url_layout;
		TextInputLayout urlLayout = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.bookmark_url_layout);
		if (urlLayout != null) {
			i = R.id.item_icon;
			StylingImageView iconView = (StylingImageView) ViewFinder.findChildViewById(v, R.id.item_icon);
			if (iconView != null) {
				i = R.id.item_title;
				StylingTextView titleView = (StylingTextView) ViewFinder.findChildViewById(v, R.id.item_title);
				if (titleView != null) {
					i = R.id.select_folder_layout;
					LayoutDirectionRelativeLayout folderLayout =
							(LayoutDirectionRelativeLayout) ViewFinder.findChildViewById(v, R.id.select_folder_layout);
					if (folderLayout != null) {
						i = com.vellatec.R.id.title;
						OperaTextInputEditText titleInput =
								(OperaTextInputEditText) ViewFinder.findChildViewById(v, com.vellatec.R.id.title);
						if (titleInput != null) {
							i = R.id.title_layout;
							TextInputLayout titleLayout = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.title_layout);
							if (titleLayout != null) {
								i = R.id.url;
								OperaTextInputEditText urlInput =
										(OperaTextInputEditText) ViewFinder.findChildViewById(v, R.id.url);
								if (urlInput != null) {
									binding = new BookmarkEditBinding((LinearLayout) v, urlLayout, iconView,
											titleView, folderLayout, titleInput, titleLayout, urlInput);
									// Hints are set without animation during setup; onViewCreated
									// turns animation back on.
									titleLayout.setHintAnimationEnabled(false);
									urlLayout.setHintAnimationEnabled(false);

									titleInput.addTextChangedListener(titleWatcher);
									binding.urlInput.addTextChangedListener(titleWatcher);

									ViewUtils.applyTheme(binding.iconView, new ThemeCallback(this, 0));
									// Must come after the binding is assigned, because
									// updateFolderIcon reads binding.iconView.
									updateFolderIcon();
									binding.folderLayout
											.setOnClickListener(new ClickListener(this, 5));

									((BookmarkStorage) bookmarkModel).listeners.addObserver(modelListener);
									return;
								}
							}
						}
					}
				}
			}
		}
		String resourceName = v.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		// The keyboard is hidden and the observer removed before the view is torn down. binding is
		// nulled after super, so later updateTitle calls return early.
		ViewUtils.hideKeyboardForWindow(getActivity().getWindow());
		((BookmarkStorage) bookmarkModel).listeners.removeObserver(modelListener);
		super.onDestroyView();
		binding = null;
	}

	/**
	 * The enabled state comes entirely from the subclass's isInputValid. footerBinding must
	 * already be set.
	 */
	public void updateSaveButton() {
		((MaterialButton) footerBinding.saveButton).setEnabled(isInputValid());
	}

	/**
	 * Builds a bordered folder icon: the folder drawable tinted with the theme foreground colour,
	 * on the theme background. White is the fallback when either attribute is not found.
	 */
	public final void updateFolderIcon() {
		StylingImageView folderImage = this.binding.iconView;
		Context c = getContext();
		int backgroundColor = ThemeAttributes2.resolveResourceId(c,
				R.attr.bookmarkFolderIconBackground, R.color.white);
		int iconColor = ThemeAttributes2.resolveColor(c,
				R.attr.bookmarkFolderIconForeground, R.color.white);
		Drawable icon = DrawableUtils2.getDrawable(getContext(), R.drawable.ic_material_folder);
		DrawableCompat.setTint(icon, iconColor);
		IconBuilder builder = new IconBuilder(getContext());
		builder.backgroundColor = backgroundColor;
		builder.borderColor = R.color.black_12;
		builder.showBorder = true;
		builder.drawable = icon;
		folderImage.setImageDrawable(builder.build());
	}

	public final void updateTitle() {
		if (this.binding == null || footerBinding == null) {
			return;
		}

		// No parent, or the special folder, shows the generic bookmarks title; any other parent
		// shows that folder's name.
		if (parentFolder == null || parentFolder.isSpecial()) {
			binding.titleView.setText(R.string.bookmarks_dialog_title);
		} else {
			binding.titleView.setText(ArrayUtils.getFolderTitle(parentFolder, getResources()));
		}

		updateSaveButton();
	}

	/**
	 * Only drops the cached references; it does not touch the views. Matching uses
	 * BookmarkEntry.equals, so any item with the same id counts.
	 */
	public final class ModelObserver extends EmptyBookmarkListener {

		@Override
		public final void onItemRemoved(BookmarkEntry removedNode,
		                                BookmarkFolderEntry parent) {
			if (parentFolder != null && removedNode.equals(parentFolder)) {
				parentFolder = null;
			}

			if (editedBookmark != null && removedNode.equals(editedBookmark)) {
				editedBookmark = null;
			}
		}

		@Override
		public final void onItemsMoved(Collection<BookmarkItem> movedItems,
		                               BookmarkFolder newParent) {
			// A move of the parent folder or the edited item drops that reference, whatever the
			// new parent is.
			if (parentFolder != null && movedItems.contains(parentFolder)) {
				parentFolder = null;
			}

			if (editedBookmark != null && movedItems.contains(editedBookmark)) {
				editedBookmark = null;
			}
		}

		@Override
		public final void onCleared() {
			if (parentFolder != null) {
				parentFolder = null;
			}

			if (editedBookmark != null) {
				editedBookmark = null;
			}
		}
	}

	public final class TitleWatcher extends TextWatcherAdapter {
		@Override
		public final void afterTextChanged(Editable editable) {
			hasChanges = true;
			updateSaveButton();
		}
	}
}
