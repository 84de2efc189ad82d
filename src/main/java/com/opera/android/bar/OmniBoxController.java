package com.opera.android.bar;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.Tab;
import com.opera.android.browser.UrlMangler;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;
import com.opera.android.widget.UrlFieldEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BrowserEventSink;
import unnamed.DeepLinkRouter;
import unnamed.Dispatcher2;
import unnamed.OmniBoxDelegate;
import unnamed.PageEntry;
import unnamed.UrlLoader;
import unnamed.SearchHistoryStore;
import unnamed.TypedValue3;

/**
 * The omnibox: the URL field and the buttons around it, driven by one state (the page shown, the
 * flags listed in OmniBarButtonResolver, what typed text would do). A change to the state is
 * made on a copy (ensureStateCopy), then applied: the resolver picks each button slot's button and
 * the buttons animate to it while the omnibox is edited.
 */
public final class OmniBoxController {
    /** Button slots of the button bar. */
    public static final int SLOT_MODE = 0;
    public static final int SLOT_LEFT = 1;
    public static final int SLOT_RIGHT = 2;
    /** State flag of a highlighted button (TypedValue3 kind): a long press shows the page menu. */
    public static final int HIGHLIGHTED = 1;

    /** What the typed text would do. */
    public enum InputMode {
        SEARCH,
        URL,
        SUGGESTED_SEARCH,
        YAT
    }

    /** The page the omnibox shows, and the text typed over it. */
    public static final class PageState {
        public String url;
        public String title;
        /** The search terms, when the page is a search result or a search is typed. */
        public String query;
        public String typedText;
        public boolean isInternalPage;
        public boolean isPrivate;
        public boolean isOfflinePage;

        public PageState copy() {
            PageState copy = new PageState();
            copy.url = url;
            copy.title = title;
            copy.query = query;
            copy.typedText = typedText;
            copy.isInternalPage = isInternalPage;
            copy.isPrivate = isPrivate;
            copy.isOfflinePage = isOfflinePage;
            return copy;
        }
    }

    public static final class OmniState {
        public long flags;
        public PageState current = new PageState();
        public InputMode displayMode = InputMode.SEARCH;
        public PageSecurityInfo securityInfo;
        public List<PageEntry> pages = Collections.emptyList();
        public Mode iconMode = Mode.DEFAULT;
        public Mode searchMode = Mode.DEFAULT;
        public Mode trailingMode = Mode.DEFAULT;

        public boolean hasFlag(long flag) {
            return (flags & flag) != 0;
        }

        /** The page's security; internal pages count as unknown. */
        public PageSecurityInfo getEffectiveSecurity() {
            if (current.isInternalPage || securityInfo == null) {
                return PageSecurityInfo.createUnknown();
            }
            return securityInfo;
        }

        OmniState copy() {
            OmniState copy = new OmniState();
            copy.flags = flags;
            copy.current = current.copy();
            copy.displayMode = displayMode;
            copy.securityInfo = securityInfo;
            copy.pages = pages;
            copy.iconMode = iconMode;
            copy.searchMode = searchMode;
            copy.trailingMode = trailingMode;
            return copy;
        }
    }

    /** What shows the omnibox's panels (VPN, offline page, data savings, privacy monitor). */
    public interface PanelHost {
        void showPrivacyMonitor();

        void showPanel(OmniBar.StubInflater content);

        void showVpnLoading(boolean isAutomatic);

        void updateMonitor(Tab tab);

        /** Shows the suggestion list under the field while it has focus; closes it once it lost it. */
        void showSuggestions(boolean show);
    }

    /** The omnibox's button views, by slot. */
    public static final class ButtonBar {
        public final LinkedHashMap<Integer, OmniButtonView> views = new LinkedHashMap<>();
    }

    /**
     * The inline suggestions offered for the text typed in the field; a loader collects the ones
     * of one query and hands them over once all its sources answered.
     */
    public static final class Suggestions {
        public final UrlFieldEditText field;
        public final List<SuggestionItem> items = new ArrayList<>();

        public Suggestions(UrlFieldEditText field) {
            this.field = field;
        }

        public final class Loader {
            public final Suggestions suggestions = Suggestions.this;
            public final List<SuggestionItem> results = new ArrayList<>();
            public int pending;

            public Loader(int sources) {
                pending = sources;
            }

            /** One source answered; the results replace the offered ones once all have. */
            public void dispatchIfComplete() {
                if (--pending > 0) return;
                items.clear();
                items.addAll(results);
            }
        }
    }

    /** The typed input's model; a suggestion sink, when one is attached, takes the typed text. */
    public static final class InputModel {
        public static final class Input {
            public Object sink;
        }

        public final Input input = new Input();
    }

    public final InputModel model = new InputModel();
    public final int mode;
    public final SettingsManager settings;
    public final VpnController vpn;
    public final SearchHistoryStore searchHistory;
    public final UrlLoader requestHelper;
    public final OmniBoxRoot root;
    public final OmniBarButtonResolver presenter;
    public final PanelHost panelHost;
    public final BrowserEventSink eventSink;
    public final OmniBoxDelegate delegate;
    public final Dispatcher2 dispatcher;
    public final UrlFieldEditText urlField;
    public final ButtonManager buttonManager;
    public final ButtonBar buttonBar = new ButtonBar();
    public final Suggestions suggestions;
    /** The suggestion list under the omnibox. */
    public View dropdown;
    public OmniState state = new OmniState();
    /** Set once the state was applied: the next change is made on a copy. */
    public boolean stateShared;
    public boolean pendingNavigation;
    public int blankQueryCount;

    public OmniBoxController(int mode, SettingsManager settings, VpnController vpn, SearchHistoryStore searchHistory,
            UrlLoader requestHelper, OmniBoxRoot root, OmniBarButtonResolver presenter, PanelHost panelHost,
            BrowserEventSink eventSink, OmniBoxDelegate delegate, Dispatcher2 dispatcher) {
        this.mode = mode;
        this.settings = settings;
        this.vpn = vpn;
        this.searchHistory = searchHistory;
        this.requestHelper = requestHelper;
        this.root = root;
        this.presenter = presenter;
        this.panelHost = panelHost;
        this.eventSink = eventSink;
        this.delegate = delegate;
        this.dispatcher = dispatcher;
        this.urlField = root.findViewById(R.id.url_field);
        this.buttonManager = new ButtonManager(root, presenter.searchEngines);
        this.suggestions = new Suggestions(urlField);
        addSlot(SLOT_MODE, R.id.left_state_button);
        addSlot(SLOT_LEFT, R.id.omnibox_left_button);
        addSlot(SLOT_RIGHT, R.id.omnibox_right_button);
        FieldListener fieldListener = new FieldListener();
        urlField.addTextChangedListener(fieldListener);
        urlField.inputListeners.register(fieldListener);
        applyState();
    }

    /**
     * The field's edits: focusing it starts editing, typed text becomes the state's input, the IME
     * action or enter submits it, back ends editing.
     */
    public final class FieldListener implements UrlFieldEditText.Listener {
        @Override
        public void onStartEditing() {
            setEditing(true, false);
        }

        @Override
        public void onCommit() {
            submitInput(DeepLinkRouter.Typed);
        }

        @Override
        public void onEditCancel() {
            setEditing(false, false);
        }

        @Override
        public void onEditEnd() {
        }

        @Override
        public void onDismissRequested() {
        }

        @Override
        public void onFocusChanged(boolean focused) {
            panelHost.showSuggestions(focused);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        }

        @Override
        public boolean onKeyEvent(int keyCode, android.view.KeyEvent event) {
            return false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isEditing()) return;
            ensureStateCopy();
            String text = s.toString();
            state.current.typedText = text;
            state.displayMode = looksLikeUrl(text) ? InputMode.URL : InputMode.SEARCH;
            state.current.query = state.displayMode == InputMode.SEARCH && !text.trim().isEmpty() ? text : null;
            state.flags = text.isEmpty() ? state.flags & ~256L : state.flags | 256L;
            applyState();
        }
    }

    private void addSlot(int slot, int id) {
        View view = root.findViewById(id);
        if (view instanceof OmniButtonView) {
            buttonBar.views.put(slot, (OmniButtonView) view);
        }
    }

    static boolean looksLikeUrl(String text) {
        String trimmed = text.trim();
        return !trimmed.isEmpty() && !trimmed.contains(" ")
                && (trimmed.contains("://") || trimmed.indexOf('.') > 0 || trimmed.startsWith("localhost"));
    }

    /** Makes the state safe to change: once it was applied, changes go to a copy. */
    public void ensureStateCopy() {
        if (stateShared) {
            state = state.copy();
            stateShared = false;
        }
    }

    /** Sets or clears a state flag and applies the state when that changed it. */
    public void setFlag(long flag, boolean on) {
        long flags = on ? state.flags | flag : state.flags & ~flag;
        if (flags == state.flags) return;
        ensureStateCopy();
        state.flags = flags;
        applyState();
    }

    public boolean isEditing() {
        return state.hasFlag(1L);
    }

    /** Starts or ends editing; immediate skips the button animations. */
    public void setEditing(boolean editing, boolean immediate) {
        if (editing == isEditing()) return;
        ensureStateCopy();
        if (!editing) {
            state.current.typedText = null;
            state.current.query = null;
            state.flags &= ~(256L | 4096L | 16384L);
            blankQueryCount = 0;
        }
        state.flags = editing ? state.flags | 1L : state.flags & ~1L;
        applyState(!immediate);
        if (editing) {
            urlField.requestFocus();
        } else {
            urlField.clearFocus();
        }
    }

    /** Shows the tab's page in the omnibox. */
    public void bindTab(Tab tab) {
        ensureStateCopy();
        PageState page = state.current;
        page.url = tab != null ? tab.getUrl() : null;
        page.title = tab != null ? tab.getTitle2() : null;
        page.isPrivate = tab != null && tab.isIncognito();
        page.isInternalPage = tab == null || tab.isNativePage();
        page.isOfflinePage = page.url != null && UrlMangler.getParameter(page.url, "offline_page_timestamp") != null;
        state.securityInfo = tab != null ? tab.getLoadState() : null;
        long flags = state.flags & ~(64L | 1024L);
        if (TextUtils.isEmpty(page.url) || page.isInternalPage) flags |= 64L;
        if (page.isOfflinePage) flags |= 1024L;
        state.flags = flags;
        updateVpnFlag();
        if (!isEditing() && urlField != null) {
            String shown = page.isInternalPage || page.url == null ? "" : com.opera.android.browser.BrowserUtils.getEditableString(page.url);
            urlField.replaceText(shown, shown, 2, 0);
            state.displayMode = shown.isEmpty() ? InputMode.SEARCH : InputMode.URL;
        }
        applyState();
    }

    /** Whether the load shown bypasses the VPN (searches may) and whether that needs a warning. */
    public void updateVpnFlag() {
        ensureStateCopy();
        boolean bypass = vpn.bypassForSearch && presenter.isVpnOn(state) && state.current.query != null;
        long flags = bypass ? state.flags | 16L : state.flags & ~16L;
        boolean warn = bypass && state.current.isPrivate;
        flags = warn ? flags | 128L : flags & ~128L;
        // Applied also when the flags stay: a VPN turned on or off changes the VPN button.
        state.flags = flags;
        applyState();
    }

    /** Submits the typed text: an address to open, or a search. */
    public void submitInput(DeepLinkRouter source) {
        String text = urlField.getText() != null ? urlField.getText().toString().trim() : "";
        if (text.isEmpty()) {
            blankQueryCount++;
            applyState();
            return;
        }
        blankQueryCount = 0;
        pendingNavigation = true;
        delegate.submit(text, state.displayMode == InputMode.URL, source);
        String query = state.current.query;
        setEditing(false, false);
        // A submitted search stays the query of the page it opens; only a cancelled one is dropped.
        ensureStateCopy();
        state.current.query = query;
    }

    public void applyState() {
        applyState(isEditing());
    }

    /** Puts the state on screen: each slot's button and the parts' modes. */
    public void applyState(boolean animate) {
        OmniState current = state;
        stateShared = true;
        current.iconMode = presenter.resolveIconState(current);
        current.searchMode = presenter.resolveSearchState(current);
        current.trailingMode = presenter.resolveTrailingState(current, blankQueryCount);
        OmniBarButton.Type modeType = presenter.resolveMode(current);
        if (modeType == OmniBarButton.Type.NONE) {
            modeType = presenter.resolveModeWithSearch(current);
        }
        if (modeType == OmniBarButton.Type.NONE) {
            modeType = presenter.resolveEmptyMode(current);
        }
        show(SLOT_MODE, modeType, animate);
        show(SLOT_LEFT, presenter.resolveLeftAction(current).type, animate);
        show(SLOT_RIGHT, presenter.resolveRightAction(current).type, animate);
        OmniBarButtonResolver.homeButtonVisible.setValue(!current.hasFlag(1L));
    }

    private void show(int slot, OmniBarButton.Type type, boolean animate) {
        OmniButtonView view = buttonBar.views.get(slot);
        if (view == null) return;
        ButtonState buttonState = buttonManager.buttons.get(type);
        int flags = type == OmniBarButton.Type.PAGE_MENU ? HIGHLIGHTED : 0;
        view.transitionTo(new TypedValue3(buttonState, flags), animate);
    }
}
