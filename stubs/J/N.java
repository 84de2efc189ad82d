package J;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.NavigationEntry;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the browser engine's native bindings. A call that makes a native object returns a
 * new handle, and the object keeps what it was given, by name, for the calls that read it back
 * (a wrapper's web contents, a favorite's title, a download's file name); the command line keeps
 * its switches, and the VPN its locations and proxy state (which its status is reported from).
 * Web contents navigate through the engine stand-in's
 * navigation controller. Where the native side answers the application's Java side, it calls
 * that side's native-called methods by class and method name, as the native side does. Bookmarks
 * and favorites are in-memory node trees (ids, titles, URLs, parents) whose bridges hear of adds,
 * moves and removes (the favorites load when their bridge has its first listener; the bookmarks are
 * there from the start); the engine's sync comes up stopped at the engine's start and says so
 * (no account syncs); history keeps the committed visits of web contents that are not off the
 * record; autofill's personal data is loaded at once and keeps the saved addresses by guid; a download
 * started is told to the regular browser context's download observer (complete when the app already
 * wrote its file: nothing is fetched); a payment link loaded in a content goes to the content's
 * wallet link handler, and the application is asked where an IPFS address loaded in a content is
 * to be had; find in page counts the matches in the text a data: page
 * holds (no other page's text is fetched); a loaded page's language is the one its markup names (a
 * data: page's, or one this machine serves on localhost); a page's translate call is kept as its
 * translation data and answered done to the content's request (nothing is translated); a context
 * menu's image is fetched as a page's resources are, for its size, bytes and file type. Every
 * other call does nothing, or returns the plain empty value of its type.
 */
public final class N {
    private static final String HISTORY_BRIDGE = "com.opera.android.browser.chromium.NavigationHistoryBridge";
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Map<String, Object>> NATIVES = new ConcurrentHashMap<>();
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private static final Map<String, String> SWITCHES = new ConcurrentHashMap<>();
    private static final Map<WebContents, Object> CONTENT_OWNERS = Collections.synchronizedMap(new WeakHashMap<>());

    private N() {
    }

    private static long nextHandle() {
        return NEXT_HANDLE.getAndIncrement();
    }

    /** Makes a native object that keeps the given values by name; returns its handle. */
    private static long create(Object... namesAndValues) {
        long handle = nextHandle();
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                values.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        NATIVES.put(handle, Collections.synchronizedMap(values));
        return handle;
    }

    private static Object get(long handle, String name) {
        Map<String, Object> values = NATIVES.get(handle);
        return values == null ? null : values.get(name);
    }

    private static void put(long handle, String name, Object value) {
        Map<String, Object> values = NATIVES.computeIfAbsent(handle, h -> Collections.synchronizedMap(new HashMap<>()));
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    private static void release(long handle) {
        NATIVES.remove(handle);
    }

    private static WebContentsImpl contents(long handle) {
        Object contents = get(handle, "webContents");
        return contents instanceof WebContentsImpl ? (WebContentsImpl) contents : null;
    }

    private static String string(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Calls a static method of the application's Java side by class and method name, as the
     * native side does; null when the application has no such method.
     */
    private static Object callJava(String className, String methodName, Object... args) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length
                    && Modifier.isStatic(method.getModifiers())) {
                try {
                    return method.invoke(null, args);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    return null;
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        return null;
    }

    /** Calls a method of a Java object the native side holds, by name, as the native side does. */
    private static Object callJavaOn(Object target, String methodName, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    return null;
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        return null;
    }

    // Bookmarks, favorites and history: in-memory models. A node keeps "id", "title", "url",
    // "folder" and "parent" by name, and its children's handles under "children".

    private static final String BOOKMARKS_BRIDGE = "com.opera.android.bookmarks.BookmarksBridge";
    private static final String FAVORITES_BRIDGE = "com.opera.android.favorites.FavoritesBridge";
    private static final String HISTORY_ENTRIES =
            "com.opera.android.history.HistoryManager$HistoryEntryArrayBuilder";
    private static final AtomicLong NEXT_BOOKMARK_ID = new AtomicLong(0);
    private static final AtomicLong NEXT_VISIT_ID = new AtomicLong(1);
    /** Each visit: id, title, URL, time. */
    private static final java.util.List<Object[]> VISITS = new java.util.ArrayList<>();
    private static long bookmarkRoot;
    private static long favoritesRoot;
    /** Whether the favorites model has been loaded (and made ready) for the favorites bridge. */
    private static boolean favoritesLoaded;

    @SuppressWarnings("unchecked")
    private static java.util.List<Long> children(long handle) {
        Object children = get(handle, "children");
        return children == null ? new java.util.ArrayList<>() : (java.util.List<Long>) children;
    }

    private static long newNode(Long parent, int index, String title, String url, boolean folder) {
        long handle = create("id", NEXT_BOOKMARK_ID.getAndIncrement(), "title", title, "url", url,
                "folder", folder, "parent", parent,
                "children", folder ? Collections.synchronizedList(new java.util.ArrayList<Long>()) : null);
        if (parent != null) {
            java.util.List<Long> siblings = children(parent);
            siblings.add(Math.max(0, Math.min(index, siblings.size())), handle);
        }
        return handle;
    }

    /** The bookmark root, with the bar, the other bookmarks and the mobile bookmarks. */
    private static synchronized long bookmarkRoot() {
        if (bookmarkRoot == 0) {
            long root = newNode(null, 0, "", null, true);
            newNode(root, 0, "", null, true);
            newNode(root, 1, "", null, true);
            newNode(root, 2, "", null, true);
            bookmarkRoot = root;
        }
        return bookmarkRoot;
    }

    /** The Java side's node for a bookmark handle. */
    private static Object bookmarkNode(long handle) {
        return newJava("com.opera.android.bookmarks.BookmarksBridge$BookmarkNode", handle);
    }

    private static synchronized long favoritesRoot() {
        if (favoritesRoot == 0) {
            favoritesRoot = newNode(null, 0, "", null, true);
        }
        return favoritesRoot;
    }

    /** The Java side's favorite (a folder or not) for a favorite handle. */
    private static Object favorite(long handle) {
        return newJava("com.opera.android.favorites.FavoritesBridge$"
                + (Boolean.TRUE.equals(get(handle, "folder")) ? "Folder" : "Favorite"), handle);
    }

    private static Object newJava(String className, long handle) {
        try {
            return Class.forName(className).getConstructor(long.class).newInstance(handle);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The history backend records each committed main-frame navigation of the contents as a visit, but for the
     * browser's own UI pages (operaui:, as the engine keeps its own UI scheme out of history).
     */
    private static void recordVisits(WebContentsImpl contents) {
        contents.w0(new org.chromium.content_public.browser.WebContentsObserver() {
            @Override
            public void didFinishNavigationInPrimaryMainFrame(
                    org.chromium.content_public.browser.NavigationHandle navigation) {
                if (navigation.hasCommitted() && navigation.e != null && navigation.e.b
                        && !navigation.e.f().startsWith("operaui:")) {
                    synchronized (VISITS) {
                        VISITS.add(new Object[] {NEXT_VISIT_ID.getAndIncrement(), contents.getTitle(),
                                navigation.e.f(), System.currentTimeMillis()});
                    }
                }
            }
        });
    }

    // The profile's cookies and HTTP cache, which the clear-data page counts and clears: the
    // stand-in fetches nothing, so it keeps neither. (Named members: the hashed names of these
    // calls are lost.)

    /** The sites that keep cookies. */
    public static String[] cookieSites() {
        return new String[0];
    }

    /** The number of files in the HTTP cache. */
    public static long cacheFileCount() {
        return 0L;
    }

    /** The bytes of the HTTP cache. */
    public static long cacheSize() {
        return 0L;
    }

    public static void clearCookies() {}

    public static void clearCache() {}

    // The omnibox's suggestion manager: it asks the providers registered on its bridge that are on,
    // by result type id: the bookmarks (2) and the history (6) are searched here, in the models above;
    // a provider of the Java side is handed the query and answers through Mu4UeD_8. Each answer
    // hands the query's callback all the answers so far, best first. (Named member: the hashed name
    // of the call is lost.)

    private static final String SUGGESTION_BRIDGE = "com.opera.android.suggestion.SuggestionManagerBridge";

    /** Keeps the bridge's providers by result type id, and which of them are on. */
    public static void nativeSetSuggestionProviders(long manager, Object providers, Object enabled) {
        put(manager, "providers", providers);
        put(manager, "enabled", enabled);
    }

    /** Hands one provider's answer to the query it answers, and all the query's answers to its callback. */
    @SuppressWarnings("unchecked")
    private static void answerSuggestions(Object[] request, int id, java.util.List<?> suggestions) {
        Map<Integer, java.util.List<?>> answers = (Map<Integer, java.util.List<?>>) request[2];
        java.util.List<Comparable<Object>> all = new java.util.ArrayList<>();
        synchronized (answers) {
            answers.put(id, suggestions);
            for (java.util.List<?> answer : answers.values()) {
                all.addAll((java.util.List<Comparable<Object>>) answer);
            }
        }
        Collections.sort(all);
        callJava(SUGGESTION_BRIDGE, "runCallback", request[1], all);
    }

    /** The suggestion of each bookmark (type 2) or visited page (type 4) whose address or title matches the query. */
    private static java.util.List<?> matchingPages(String query, java.util.List<Object[]> pages, int type) {
        String typed = query.trim().toLowerCase(java.util.Locale.ROOT);
        Map<String, Object[]> found = new java.util.LinkedHashMap<>();
        for (Object[] page : pages) {
            String url = string(page[1]);
            String address = url.toLowerCase(java.util.Locale.ROOT).replaceFirst("^[a-z]+://", "").replaceFirst("^www\\.", "");
            if (!typed.isEmpty() && (address.startsWith(typed) || string(page[0]).toLowerCase(java.util.Locale.ROOT).contains(typed))) {
                Object[] match = found.get(url);
                // A page visited again ranks higher, and keeps its newest title.
                found.put(url, new Object[] {page[0], match == null ? 1 : (Integer) match[1] + 1});
            }
        }
        Object list = callJava(SUGGESTION_BRIDGE, "createList", found.size());
        for (Map.Entry<String, Object[]> match : found.entrySet()) {
            callJava(SUGGESTION_BRIDGE, "addSuggestion", list, match.getValue()[1], string(match.getValue()[0]), match.getKey(), type, null);
        }
        return (java.util.List<?>) list;
    }

    /** Each bookmark under the node, as its title and URL. */
    private static void bookmarkPages(long node, java.util.List<Object[]> pages) {
        for (long child : new java.util.ArrayList<>(children(node))) {
            if (Boolean.TRUE.equals(get(child, "folder"))) {
                bookmarkPages(child, pages);
            } else {
                pages.add(new Object[] {get(child, "title"), get(child, "url")});
            }
        }
    }

    // The password store: the passwords the save prompt's request was given and the user saved
    // (url, user name, password each), and the sites whose passwords are never saved (none is
    // added here). A store handle hands the entries out in order, and names an entry by index; the
    // password data monitors hear of each save, edit and delete.

    private static final String PASSWORD_MANAGER = "com.opera.android.autofill.PasswordManager";
    private static final java.util.List<String[]> PASSWORDS = new java.util.ArrayList<>();
    private static final java.util.List<String[]> NEVER_SAVED = new java.util.ArrayList<>();

    /**
     * A page's login form was sent: the engine makes the save prompt's request, which keeps the
     * form's address, user name and password, and has the page's content ask the user to save it, or
     * to replace the password when the site's user is saved with another (a named
     * member: the engine's form handling makes no call of the application's to hash).
     */
    public static long nativeLoginFormSubmitted(Object content, String url, String username, String password) {
        long request = create("url", url, "username", username, "password", password);
        Object prompt = callJava("com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest", "create", request, content);
        boolean replaces;
        synchronized (PASSWORDS) {
            replaces = PASSWORDS.stream().anyMatch(entry -> entry[0].equals(url) && entry[1].equals(string(username))
                    && !entry[2].equals(string(password)));
        }
        // The site's user saved with another password: the engine asks to replace it.
        callJavaOn(prompt, replaces ? "showReplacePasswordDialog" : "showRememberPasswordDialog");
        return request;
    }

    /** Hands the callback a store handle over the entries, as the password manager's list. */
    private static void answerPasswords(Object callback, java.util.ArrayList<?> list, java.util.List<String[]> entries) {
        java.util.List<String[]> copy;
        synchronized (entries) {
            copy = new java.util.ArrayList<>(entries);
        }
        for (String[] entry : copy) {
            callJava(PASSWORD_MANAGER, "addToList", list, new GURL(entry[0]), entry[1], entry[2]);
        }
        callJava(PASSWORD_MANAGER, "callCallback", callback, create("entries", entries, "listed", copy), list);
    }

    /** The entry of a store handle at the index it was listed under; null when it is gone. */
    @SuppressWarnings("unchecked")
    private static String[] passwordEntry(long store, int index) {
        java.util.List<String[]> listed = (java.util.List<String[]>) get(store, "listed");
        return listed != null && index >= 0 && index < listed.size() ? listed.get(index) : null;
    }

    /** Tells the login monitors (the password data monitors' natives), on the main thread, that the saved passwords changed. */
    private static void loginsChanged() {
        for (Map<String, Object> values : NATIVES.values()) {
            Object monitor = values.get("loginsMonitor");
            if (monitor != null) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callJavaOn(monitor, "onLoginsChanged"));
            }
        }
    }

    /** Adds a bookmark folder under the parent at the index; the bridge hears of it. */
    public static Object nativeAddFolder(long parentNode, int index, String title) {
        return addBookmarkNode(parentNode, index, title, null, true);
    }

    /** Adds a bookmark under the parent at the index; the bridge hears of it. */
    public static Object nativeAddBookmark(long parentNode, int index, String title, String url) {
        return addBookmarkNode(parentNode, index, title, url, false);
    }

    private static Object addBookmarkNode(long parent, int index, String title, String url, boolean folder) {
        long handle = newNode(parent, index, title, url, folder);
        callJava(BOOKMARKS_BRIDGE, "bookmarkNodeAdded", bookmarkNode(parent), (long) children(parent).indexOf(handle));
        return bookmarkNode(handle);
    }

    /** Removes a bookmark node from its parent; the bridge hears of it. */
    public static void nativeRemoveBookmark(long node) {
        Object parent = get(node, "parent");
        if (parent == null) {
            return;
        }
        int index = children((Long) parent).indexOf(node);
        children((Long) parent).remove(node);
        put(node, "parent", null);
        callJava(BOOKMARKS_BRIDGE, "bookmarkNodeRemoved", bookmarkNode((Long) parent), (long) index, bookmarkNode(node));
    }

    /** Sets a bookmark node's title and, for a bookmark, its URL (null keeps it); the bridge hears of the change. */
    public static void nativeUpdateBookmark(long node, String title, String url) {
        put(node, "title", title);
        if (url != null && !Boolean.TRUE.equals(get(node, "folder"))) {
            put(node, "url", url);
        }
        callJava(BOOKMARKS_BRIDGE, "bookmarkNodeChanged", bookmarkNode(node));
    }

    /** The number of a favorites folder's children. */
    public static int nativeGetChildCount(long folder) {
        return children(folder).size();
    }

    /** A favorites folder's child at the index; null when there is none. */
    public static Object nativeGetChild(long folder, int index) {
        java.util.List<Long> children = children(folder);
        return index >= 0 && index < children.size() ? favorite(children.get(index)) : null;
    }

    /** Adds a favorite to the folder at the index and returns its handle; the bridge hears of it. */
    public static long nativeAddFavorite(long folder, int index, String title, String url) {
        long handle = newNode(folder, index, title, url, false);
        callJava(FAVORITES_BRIDGE, "onAdded", handle, folder, children(folder).indexOf(handle));
        return handle;
    }

    /** Removes a favorite from its folder; the bridge hears of it. */
    public static void nativeRemoveFavorite(long favorite) {
        Object parent = get(favorite, "parent");
        if (parent == null) {
            return;
        }
        int index = children((Long) parent).indexOf(favorite);
        children((Long) parent).remove(favorite);
        put(favorite, "parent", null);
        callJava(FAVORITES_BRIDGE, "onRemoved", favorite, parent, index, false);
    }

    private static final String PRINTING_CONTROLLER = "unnamed.PrintManager";

    /**
     * Prints the page for the process's printing controller: the PDF goes into the file the
     * controller holds for the write (getFileDescriptor), and the controller is told how many
     * pages were written (pdfWritingDone). False when no write waits for a page.
     */
    public static boolean M$0a8QHM(WebContents p0, int p1, int p2) {
        Object controller = callJava(PRINTING_CONTROLLER, "getInstance");
        Object destination = controller != null ? callJavaOn(controller, "getFileDescriptor") : null;
        if (!(p0 instanceof WebContentsImpl) || !(destination instanceof android.os.ParcelFileDescriptor)) {
            return false;
        }
        int pages = ((WebContentsImpl) p0).writePdf((android.os.ParcelFileDescriptor) destination) ? 1 : 0;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callJavaOn(controller, "pdfWritingDone", pages));
        return true;
    }

    public static int M$lKvRpG(long p0) {
        return 0;
    }

    /** A site's flags (1: ads, 2: trackers not blocked there), kept per host and session as set by Mfif1WYl. */
    public static int M$NXlYYm(Object p0, Object p1) {
        return (Integer) VALUES.getOrDefault("site.flags." + p1 + "." + p0, 0);
    }

    public static boolean M$PqApPr(String p0) {
        return false;
    }

    /** The wrapper handle of a browser content. */
    public static long M$rBGBlo(long p0) {
        return create("owner", get(p0, "owner"), "webContents", get(p0, "webContents"));
    }

    public static void M08RFDwC() {}

    public static void M0CKWhDn(long p0, Object p1, int p2, int p3, int p4, int p5) {}

    public static void M0gL$01e(Runnable p0) {}

    public static void M0GW10O8(WebContents p0, String p1) {}

    /** Sets the certificate pins of the VPN service (the VPN settings' "sha256/..." pins). */
    public static void M0qbH6jH(String[] p0) {
        VALUES.put("vpn.pins", p0 == null ? new String[0] : p0.clone());
    }

    /** Each web contents' page translation as last asked (mode, language): its entry's translation data. */
    private static final Map<WebContents, Object[]> TRANSLATIONS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Asks for a contents' page to be shown as it came (mode 1) or translated into a language (mode 2).
     * The ask is kept as the page's translation data; nothing is translated: the content hears on the
     * main thread that the translate request current at the ask is done (translated, or back to the page as it came).
     */
    public static void M0t0GVr5(WebContents p0, int p1, String p2) {
        MlKxOGph(p0, p1, p2);
        Object owner = CONTENT_OWNERS.get(p0);
        if (owner == null) {
            return;
        }
        try {
            Object request = owner.getClass().getField("translateRequest").get(owner);
            Object job = request == null ? null : callJavaOn(request, "current");
            if (job != null) {
                Object id = job.getClass().getField("requestId").get(job);
                new android.os.Handler(android.os.Looper.getMainLooper()).post(
                        () -> callJavaOn(owner, "onTranslateRequestDone", id, p1 == 2 ? 2 : 5, 0));
            }
        } catch (ReflectiveOperationException e) {
            // A content without translate requests hears nothing.
        }
    }

    /** A bookmark node's id. */
    public static long M16noF3m(long p0) {
        Object id = get(p0, "id");
        return id == null ? 0 : (Long) id;
    }

    public static void M17tz_tn(long p0, int p1) {}

    /** The save prompt's answer, kept with the page's request: accepted, the request's password is saved (in place of the one of its site and user). */
    public static void M1EqC_CK(long p0, boolean p1) {
        put(p0, "accepted", p1);
        String url = (String) get(p0, "url");
        if (!p1 || url == null) {
            return;
        }
        String username = string(get(p0, "username"));
        synchronized (PASSWORDS) {
            PASSWORDS.removeIf(entry -> entry[0].equals(url) && entry[1].equals(username));
            PASSWORDS.add(new String[] {url, username, string(get(p0, "password"))});
        }
        loginsChanged();
    }

    public static String[] M1i2Gkbz() {
        return new String[0];
    }

    public static String M1nHIb6x(String p0, String p1) {
        return "";
    }

    public static void M2$X0reE(long p0, int p1) {}

    /** The credential chosen (its index) in the credential chooser, kept with the page's request. */
    public static void M2LTxUAH(long p0, int p1) {
        put(p0, "chosen", p1);
    }

    /** Reads the page's meta tags and answers through the application's receiver, as the native side does; the stand-in's pages have none. */
    public static void M30rDk55(WebContents p0, Object p1) {
        callJava("com.opera.android.browser.WebContentsWrapper", "receivedHtmlMetaData", p1, new String[0]);
    }

    public static void M3d_tX46(Object p0, boolean p1) {}

    public static boolean M3e4Lx_w(String p0, Object p1, boolean p2) {
        return false;
    }

    public static void M3hSsNH4(long p0, int p1) {}

    public static void M3qiiNOP() {}

    public static void M3WHFAwg(String p0) {}

    public static void M3WWUsfl(String p0) {}

    /**
     * Adds a credit card with its number under a new guid: its label is the number's last four
     * digits, its network the number's; the callback is told the guid and the personal data's
     * observers of the change.
     */
    public static void M3WZIaM8(Object p0, String p1, Object p2) {
        String guid = java.util.UUID.randomUUID().toString();
        putCard(guid, p0, string(p1), field(p0, "iconId"));
        if (p2 != null) {
            callJavaOn(p2, "onAdded", guid);
        }
        callJava("com.opera.android.autofill.PersonalDataMonitor", "notifyChanged");
    }

    /** The answer to the first-run auto sign-in prompt, kept with the page's request. */
    public static void M4GRMnKU(long p0, boolean p1) {
        put(p0, "accepted", p1);
    }

    public static void M4jBymYh(java.util.Set p0, Object p1) {}

    public static boolean M4P_efwZ(WebContents p0) {
        return false;
    }

    /** Releases a native object. */
    public static void M5APAkQR(long p0) {
        release(p0);
    }

    public static int M5b5omst(long p0, String p1) {
        return 0;
    }

    /** Selects a VPN location. */
    public static void M5FruDNy(Object p0) {
        VALUES.put("vpn.location", String.valueOf(p0));
    }

    public static boolean M5iQ0HEB(GURL p0) {
        return false;
    }

    /** Whether the history has an entry at an offset from the current one. */
    public static boolean M5JRnMU2(WebContents p0, int p1) {
        NavigationController controller = p0.getNavigationController();
        int target = controller.r() + p1;
        return target >= 0 && target < controller.h().entries.size();
    }

    /** Adds a command line switch. */
    public static void M5K_ewhl(String p0) {
        SWITCHES.put(p0, "");
    }

    public static void M5LC9gX$(long p0, org.chromium.content.browser.MediaSessionImpl p1) {}

    /** The file name of an address (its path's last segment; empty when it has none), as a saved or shared image is named. */
    public static String M5ndpsxn(String p0) {
        String name = android.net.Uri.parse(p0).getLastPathSegment();
        return name == null ? "" : name;
    }

    /**
     * Loads a URL in a browser content. A payment link (an "ethereum:" or "bitcoin:" address) is no
     * page: it is handed to the content's wallet link handler instead.
     */
    public static void M62NJvGd(long p0, String p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, boolean p12, Object p13, Object p14, Object p15, Object p16) {
        Object owner = get(p0, "owner");
        if (owner != null && p1 != null && (p1.startsWith("ethereum:") || p1.startsWith("bitcoin:"))) {
            callJavaOn(owner, "handleWalletLink", p1);
            return;
        }
        WebContentsImpl contents = contents(p0);
        if (contents != null && p1 != null && owner != null
                && (p1.startsWith("ipfs:") || p1.startsWith("ipns:") || p1.startsWith("dweb:"))) {
            // Once its navigation has started, the application is asked for the IPFS address's
            // gateway address (Ipfs.tryResolveIpfs), which it opens.
            long request = nextHandle();
            contents.w0(new org.chromium.content_public.browser.WebContentsObserver() {
                private boolean asked;

                @Override
                public void didStartNavigationInPrimaryMainFrame(org.chromium.content_public.browser.NavigationHandle navigation) {
                    if (!asked) {
                        asked = true;
                        callJava("com.opera.android.ethereum.Ipfs", "tryResolveIpfs", owner, request);
                    }
                }
            });
        }
        if (contents != null && p1 != null) {
            contents.getNavigationController().loadUrl(p1, 0);
        }
    }

    public static void M6aqNNMf(Object p0, String[] p1) {}

    /** The URL as shown: formatted no further. */
    public static String M6gdEujY(GURL p0) {
        return p0 == null ? "" : p0.g();
    }

    public static void M6QBIO2C(long p0, String p1, String p2, Object p3, Object p4, Object p5) {}

    public static void M6qCWyJt(String p0) {}

    /** The number of the saved credit card with the guid (its editor shows it); none for other guids. */
    public static String M6qqsegZ(Object p0) {
        return CARD_NUMBERS.getOrDefault(string(p0), "");
    }

    public static String M6rFvEWY(long p0) {
        return "";
    }

    public static void M6X9vzO5(long p0, String p1) {}

    /** When a download started. */
    public static long M6ybzcxh(long p0) {
        return number(get(p0, "startTime"));
    }

    public static void M71SD119(long p0, int p1) {}

    public static void M72$FSFK(String p0) {}

    public static void M7GzNBMU(Object p0) {}

    public static void M7SRenA5(boolean p0, long p1) {}

    public static void M89iwLkI(long p0, boolean p1) {}

    public static void M8Iz7Ptw(String p0) {}

    public static void M8lbHk_P(boolean p0, boolean p1, boolean p2, boolean p3) {}

    /** An HTTP auth dialog's login, with the name and password typed: kept with its delegate, as the page's login gets them. */
    public static void M8q7bnnG(long p0, String p1, String p2) {
        put(p0, "accepted", true);
        put(p0, "username", p1);
        put(p0, "password", p2);
    }

    /**
     * Downloads a link of the page (its web contents, the URL, the referrer): a download of the URL,
     * named as the engine names one (MHVVbhjw) with the type its extension gives, is told to the
     * browser context's download observer, and the app is asked where to save it
     * (OperaDownloadManagerDelegate.onShowDownloadPathDialog), on the main thread. Nothing is fetched.
     */
    public static void M8vd_RmR(WebContents p0, String p1, Object p2) {
        String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                android.webkit.MimeTypeMap.getFileExtensionFromUrl(p1));
        String fileName = MHVVbhjw(p1, null, mimeType);
        long id = NEXT_DOWNLOAD_ID.getAndIncrement();
        long handle = create("id", id, "url", p1, "referrer", p2, "webContents", p0, "fileName", fileName,
                "mimeType", mimeType, "total", -1L, "received", 0L, "state", 0, "startTime", System.currentTimeMillis());
        boolean offTheRecord = p0.S();
        Object observer = VALUES.get(offTheRecord ? DOWNLOAD_OBSERVER + ".private" : DOWNLOAD_OBSERVER);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (observer != null) {
                callJavaOn(observer, "onDownloadCreated", newJava(DOWNLOAD_ITEM, handle), "", -1, 0);
            }
            Object callback = newJava("com.opera.android.browser.OperaDownloadManagerDelegate$TargetCallback", create("download", handle));
            callJava("com.opera.android.browser.OperaDownloadManagerDelegate", "onShowDownloadPathDialog", offTheRecord, id,
                    callback, fileName, true);
        });
    }

    /** The cookies of a URL (the cookie manager's list): the stand-in fetches nothing, so it keeps none. */
    public static void M8VJflmI(GURL p0, long p1, boolean p2, boolean p3, java.util.ArrayList p4, Object p5) {
        ((org.chromium.base.Callback) p5).onResult(new java.util.ArrayList<>());
    }

    /** Creates a native object that keeps its arguments. */
    public static long M8wB29Rt(Object p0) {
        return create("arg0", p0);
    }

    /** The password of a store's entry. */
    public static String M8Y4ibSv(long p0, int p1) {
        String[] entry = passwordEntry(p0, p1);
        return entry == null ? "" : entry[2];
    }

    /** Adds a speed dial folder with the title to the favorites root at the position; the bridge hears of it. */
    public static Object M98NjnEk(int p0, String p1) {
        long root = favoritesRoot();
        long handle = newNode(root, p0, p1, null, true);
        callJava(FAVORITES_BRIDGE, "onAdded", handle, root, children(root).indexOf(handle));
        return favorite(handle);
    }

    /** The mobile bookmarks node (the root's third child). */
    public static Object M9gFEf_d() {
        return bookmarkNode(children(bookmarkRoot()).get(2));
    }

    public static Object M9HCHaTE(long p0) {
        return null;
    }

    /** A site permission dialog's allow: kept with the page's permission request. */
    public static void M9O4cgPp(long p0) {
        put(p0, "allowed", true);
    }

    /** A bookmark node's child at the index; null when there is none. */
    public static Object M9PJ8BaX(long p0, long p1) {
        java.util.List<Long> children = children(p0);
        return p1 >= 0 && p1 < children.size() ? bookmarkNode(children.get((int) p1)) : null;
    }

    public static void M9Uqsbl$(long p0, String p1, Object p2) {}

    /** The number of history entries. */
    public static int M_4p2AnT(WebContents p0) {
        return p0.getNavigationController().h().entries.size();
    }

    /** Creates web contents (off the record, initially hidden). */
    public static WebContents M_FZHKB_(boolean p0, boolean p1) {
        WebContentsImpl contents = new WebContentsImpl(nextHandle(), p0, p1);
        if (!p0) {
            recordVisits(contents);
        }
        return contents;
    }

    public static void M_JRjyxQ(boolean p0) {}

    public static void M_MBrAUw(Object p0) {}

    /**
     * The saved addresses (the autofill manager's getAddresses: the addresses page, the card editor's
     * billing addresses, the personal data page's address count): those not saved as contact info.
     */
    public static void M_nAabU4(java.util.ArrayList p0) {
        addAddresses(p0);
        p0.removeIf(address -> Boolean.TRUE.equals(field(address, "contactInfo")));
    }

    public static void M_RC1fyW(Object p0, Object p1) {}

    /** Releases a native object. */
    public static void M_ygB61u(long p0) {
        release(p0);
    }

    /** The URL as edited: formatted no further. */
    public static String MA$5GGU4(String p0) {
        return p0 == null ? "" : p0;
    }

    /** Bytes in base32 (RFC 4648's alphabet, no padding). */
    public static String MA5gNx19(Object p0) {
        return com.google.common.io.BaseEncoding.base32().omitPadding().encode((byte[]) p0);
    }

    public static String MA_5vIay(long p0) {
        return "";
    }

    /** Merges a speed dial folder into another: its favorites go to the end of the first, and it is removed. */
    public static void MADVX$$f(long p0, long p1) {
        for (Long child : new java.util.ArrayList<>(children(p1))) {
            moveFavorite(child, p0, children(p0).size());
        }
        nativeRemoveFavorite(p1);
    }

    /**
     * Finds text in a content's page (its handle, the request's number, the text, forward, find
     * next). The matches are counted, case left aside, in the page's text, which the stand-in holds
     * only for a data: address (its content, markup left out); it fetches no other page, so those
     * have none. A new search makes the first match active; find next steps forward or back round
     * them. The content hears the reply on the main thread (its findReply).
     */
    public static void MaMXv1PI(long p0, Object p1, Object p2, boolean p3, boolean p4) {
        WebContentsImpl contents = contents(p0);
        String text = contents == null ? "" : dataUrlText(contents.l0().f()).toLowerCase(java.util.Locale.ROOT);
        String query = string(p2).toLowerCase(java.util.Locale.ROOT);
        int matches = 0;
        for (int at = query.isEmpty() ? -1 : text.indexOf(query); at >= 0; at = text.indexOf(query, at + query.length())) {
            matches++;
        }
        int active = (int) number(get(p0, "findActive"));
        if (matches == 0) {
            active = 0;
        } else if (!p4 || active == 0) {
            active = 1;
        } else {
            active = p3 ? active % matches + 1 : (active + matches - 2) % matches + 1;
        }
        put(p0, "findActive", active);
        Object owner = get(p0, "owner");
        int found = matches;
        int ordinal = active;
        if (owner != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callJavaOn(owner, "findReply", p1, found, ordinal));
        }
    }

    /** The text of a data: address's page: its content after the comma, decoded, markup left out; none for other addresses. */
    private static String dataUrlText(String url) {
        int comma = url.indexOf(',');
        if (!url.startsWith("data:") || comma < 0) {
            return "";
        }
        String type = url.substring(5, comma);
        String decoded = pageMarkup(url);
        return type.startsWith("text/html") ? decoded.replaceAll("<[^>]*>", " ") : decoded;
    }

    /**
     * A page's content as the stand-in has it: a data: address's, decoded, and a page of this
     * machine's (http://localhost), fetched; none for other addresses (they are not fetched).
     */
    private static String pageMarkup(String url) {
        return new String(resource(url), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A page's or its resource's bytes, had as pageMarkup says (none for addresses not fetched). */
    private static byte[] resource(String url) {
        int comma = url.indexOf(',');
        if (url.startsWith("data:") && comma >= 0) {
            String content = url.substring(comma + 1);
            return url.substring(5, comma).endsWith(";base64")
                    ? android.util.Base64.decode(content, android.util.Base64.DEFAULT)
                    : android.net.Uri.decode(content).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        if (!url.startsWith("http://localhost:") && !url.startsWith("http://localhost/")) {
            return new byte[0];
        }
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }

    /**
     * The engine's language detection of a page that has loaded: the language its markup names
     * (its html element's lang) is told to the page's content, as reliably known. A page that names
     * none is not reported (the stand-in detects no language from the text).
     */
    public static void determineLanguage(WebContents contents) {
        Object owner = CONTENT_OWNERS.get(contents);
        java.util.regex.Matcher lang = java.util.regex.Pattern.compile("<html[^>]*\\slang=[\"']?([A-Za-z0-9-]+)",
                java.util.regex.Pattern.CASE_INSENSITIVE).matcher(pageMarkup(contents.l0().f()));
        if (owner != null && lang.find()) {
            callJavaOn(owner, "onLanguageDetermined", lang.group(1), true);
        }
    }

    public static void MaOW0yoz(String p0) {}

    public static void MAqRqyJa(long p0, Object p1, int p2) {}

    public static void MAtcgYqu(long p0, String p1, byte[] p2, String p3) {}

    public static void MAYdn1NY(long p0, Object p1, Object p2, boolean p3) {}

    /** Sets a download's target path. */
    public static void Mb4IY7ak(long p0, String p1) {
        put(p0, "targetPath", p1);
    }

    public static void MB6ulApe(long p0) {}

    public static void MB_oX76V(Object p0, Object p1, long p2) {}

    public static void MBanoBfQ(Object p0, WebContents p1) {}

    /** All the saved credit cards. */
    public static void MbezVmo7(java.util.ArrayList p0) {
        for (Object card : new java.util.ArrayList<>(CARDS.values())) {
            callJava(AUTOFILL_MANAGER, "addCreditCard", p0, card);
        }
    }

    /** Creates a native object that keeps its arguments. */
    public static long MBF_TLVI(String p0, String p1, String p2, String p3, Object p4, Object p5) {
        return create("arg0", p0, "arg1", p1, "arg2", p2, "arg3", p3, "arg4", p4, "arg5", p5);
    }

    public static void MbFY4wgO(long p0, int p1) {}

    public static void Mbj950XV() {}

    /** A favorite's title. */
    public static String MBjUu$zl(long p0) {
        return string(get(p0, "title"));
    }

    public static void MBk$J_UY(long p0) {}

    public static long MBn5fRYt(long p0) {
        return 0;
    }

    public static void MBRDh_KB(long p0, int p1, boolean p2) {}

    /**
     * A page's security level (1 secure, 2 insecure, 0 unknown), from its committed address's
     * scheme: https is secure, http is not (the stand-in checks no certificate).
     */
    public static int MbX9gHpF(long p0) {
        WebContentsImpl contents = contents(p0);
        String scheme = contents == null ? "" : contents.l0().e();
        return "https".equals(scheme) ? 1 : "http".equals(scheme) ? 2 : 0;
    }

    /** Creates a native object that keeps its arguments. */
    public static long MBXGzqh6(Object p0) {
        return create("arg0", p0);
    }

    /** Creates a native object that keeps its arguments. */
    public static long MBXzlX8k(Object p0, WebContents p1) {
        return create("arg0", p0, "arg1", p1);
    }

    public static void MbyUPhMo(long p0, Object p1) {}

    /** The number of a bookmark node's children. */
    public static long Mc3pYXd5(long p0) {
        return children(p0).size();
    }

    /** A script dialog accepted, with the text typed (a prompt's): kept with its closed callback, as the page's script gets it. */
    public static void MC8l5OlC(long p0, String p1) {
        put(p0, "accepted", true);
        put(p0, "input", p1);
    }

    public static void MCCiGG4f(java.util.HashMap p0) {}

    /**
     * A page's security info, made by the Java side as the native side makes it: a secure page's
     * state names its host and, for a page this machine serves (https://localhost), the certificates
     * its server presents on a connection: their encoded chain, the leaf's subject, issuer and dates
     * (none for other addresses: they are not fetched); other levels carry no details.
     */
    public static Object MCHF1Vfr(long p0) {
        int level = MbX9gHpF(p0);
        if (level != 1) {
            return callJava(CHROMIUM_CONTENT, "createInsecureSecurityInfo", level);
        }
        java.security.cert.Certificate[] chain = serverCertificates(contents(p0).l0().f());
        java.security.cert.X509Certificate leaf = chain.length > 0 ? (java.security.cert.X509Certificate) chain[0] : null;
        byte[][] encoded = chain.length > 0 ? new byte[chain.length][] : null;
        for (int i = 0; i < chain.length; i++) {
            try {
                encoded[i] = chain[i].getEncoded();
            } catch (java.security.cert.CertificateEncodingException e) {
                encoded = null;
                break;
            }
        }
        java.text.DateFormat dates = java.text.DateFormat.getDateInstance();
        return callJava(CHROMIUM_CONTENT, "createSecurityInfo", level, contents(p0).l0().c(),
                leaf == null ? "" : leaf.getSubjectX500Principal().getName(),
                leaf == null ? null : leaf.getIssuerX500Principal().getName(),
                leaf == null ? null : dates.format(leaf.getNotBefore()) + " - " + dates.format(leaf.getNotAfter()),
                false, false, null, null, encoded);
    }

    /**
     * The certificates, leaf first, that the https server of a page on this machine (https://localhost)
     * presents on a connection to it (the stand-in checks none of them); none for other addresses.
     */
    private static java.security.cert.Certificate[] serverCertificates(String url) {
        if (!url.startsWith("https://localhost:") && !url.startsWith("https://localhost/")) {
            return new java.security.cert.Certificate[0];
        }
        java.net.URI uri = java.net.URI.create(url);
        try {
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(null, new javax.net.ssl.TrustManager[] {new javax.net.ssl.X509TrustManager() {
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {}

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {}

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }
            }}, null);
            try (javax.net.ssl.SSLSocket socket = (javax.net.ssl.SSLSocket) tls.getSocketFactory()
                    .createSocket(uri.getHost(), uri.getPort() < 0 ? 443 : uri.getPort())) {
                return socket.getSession().getPeerCertificates();
            }
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            return new java.security.cert.Certificate[0];
        }
    }

    private static final String CHROMIUM_CONTENT = "com.opera.android.browser.chromium.ChromiumContent";

    public static void MCIk73GZ(long p0, org.chromium.net.ProxyChangeListener p1) {}

    public static void MCqZ2U3N(long p0) {}

    /** An HTTP auth dialog cancelled: kept with its delegate, as the page's login gets it. */
    public static void McS1AktT(long p0) {
        put(p0, "accepted", false);
    }

    public static void MCtaZNwj(long p0, org.chromium.content.browser.input.DateTimeChooserAndroid p1) {}

    public static void MCwUkZBk(int[] p0) {}

    public static void MCxOjL2G(int p0) {}

    /** Creates a native object that keeps its arguments. */
    public static long Md0VPAjC(String[] p0, Object p1, long p2) {
        return create("arg0", p0, "arg1", p1, "arg2", p2);
    }

    public static Object MD0ZtbWr(Object p0) {
        return null;
    }

    /** The browser VPN's status (1 off, 2 on, 3 connecting, 4 failed); with no VPN server to answer, a proxy turned on stays connecting. */
    public static int MD91vZjl() {
        return Boolean.TRUE.equals(VALUES.get("vpn.private")) || Boolean.TRUE.equals(VALUES.get("vpn.normal")) ? 3 : 1;
    }

    public static String MDAibNnc() {
        return "";
    }

    public static void MDEEK5$i(int p0, String p1) {}

    public static void Mdf6obpF(long p0) {}

    /** Starts the command line from arguments; "--name=value" and "--name" are switches. */
    public static void MDkrKi31(String[] p0) {
        SWITCHES.clear();
        if (p0 != null) {
            for (String arg : p0) {
                if (arg != null && arg.startsWith("--")) {
                    int eq = arg.indexOf('=');
                    SWITCHES.put(eq < 0 ? arg.substring(2) : arg.substring(2, eq), eq < 0 ? "" : arg.substring(eq + 1));
                }
            }
        }
    }

    /** The title of a browser content's page. */
    public static String MdMAB$tA(long p0) {
        WebContentsImpl contents = contents(p0);
        return contents == null ? "" : contents.getTitle();
    }

    /** Creates a native object that keeps its arguments. */
    public static long MDMdj6cc(int p0) {
        return create("arg0", p0);
    }

    /**
     * Normalizes the saved address of that guid for a payment (timeout in seconds): the stand-in has no
     * address rules, so the delegate is told at once it could not be, with the address as saved (null for none).
     */
    public static void MDt_fosf(String p0, int p1, Object p2) {
        callJavaOn(p2, "onCouldNotNormalize", ADDRESSES.get(p0));
    }

    public static void MdtFGleq(Object p0, long p1) {}

    public static boolean MDuEexh7(long p0) {
        return false;
    }

    /** The answer to a USB permission request, kept by the engine's USB service by device id. */
    public static void MDvFAfgT(Object p0, org.chromium.device.usb.ChromeUsbService p1, int p2, boolean p3) {
        put(number(p0), "usbPermission." + p2, p3);
    }

    public static void Mdwnoz2p(boolean p0, String[] p1) {}

    public static void MDxXurEr(long p0) {}

    /** Replaces the saved address that has this address's guid. */
    /** Replaces the saved address with the edited one's guid, labelled as a saved one is. */
    public static void ME0$ESDd(Object p0) {
        String guid = string(field(p0, "guid"));
        ADDRESSES.replace(guid, labelled(p0, guid));
    }

    /** A copy of an address under the guid, labelled by its name and street address. */
    private static Object labelled(Object p0, String guid) {
        Object[] args = new Object[ADDRESS_FIELDS.length + 1];
        args[0] = guid;
        for (int i = 0; i < ADDRESS_FIELDS.length; i++) {
            args[i + 1] = field(p0, ADDRESS_FIELDS[i]);
        }
        args[13] = String.join(", ", java.util.stream.Stream.of(string(args[1]), string(args[3]).replace("\n", ", "))
                .filter(part -> !part.isEmpty()).toArray(String[]::new));
        try {
            return p0.getClass().getConstructors()[0].newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void ME2$Sfed(long p0, long p1, int p2, boolean p3) {}

    public static void ME6ZBAzG(long p0, int p1) {}

    public static String[] MeEAPUBl() {
        return new String[0];
    }

    public static void MEeZXtXn(long p0) {}

    public static void MeGodMMj() {}

    /** Creates the native side of a web contents wrapper. */
    public static long MEihbG12(Object p0, WebContents p1) {
        return create("owner", p0, "webContents", p1);
    }

    /**
     * Starts a download (guid, URL, target path, file name, MIME type, content digest, size). The stand-in
     * fetches nothing: a file the app already wrote at the path (a saved page or image) is the download's,
     * which is then complete; with no file there it starts in progress and is then interrupted (the item
     * hears the state change). The regular browser context's download manager observer hears of it on the main thread.
     */
    public static void MEKma8rK(String p0, String p1, String p2, String p3, String p4, byte[] p5, long p6) {
        java.io.File file = p2 != null && p2.startsWith("/") ? new java.io.File(p2) : null;
        boolean written = file != null && file.isFile();
        long size = p6 > 0 ? p6 : written ? file.length() : 0;
        long handle = create("id", NEXT_DOWNLOAD_ID.getAndIncrement(), "guid", p0, "url", p1, "targetPath", p2,
                "fileName", p3, "mimeType", p4, "total", size, "received", written ? size : 0L,
                "state", written ? DOWNLOAD_COMPLETE : 0, "startTime", System.currentTimeMillis());
        Object observer = VALUES.get(DOWNLOAD_OBSERVER);
        if (observer == null) {
            return;
        }
        Object item = newJava(DOWNLOAD_ITEM, handle);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            callJavaOn(observer, "onDownloadCreated", item, p2, -1, 0);
            if (!written) {
                put(handle, "state", DOWNLOAD_INTERRUPTED);
                callJavaOn(item, "onStateChanged", DOWNLOAD_INTERRUPTED);
            }
        });
    }

    /** Moves a bookmark node into the parent, before the child at the index; the bridge hears of it. */
    public static void MEmZnfJz(long p0, long p1, long p2) {
        long oldParent = (Long) get(p0, "parent");
        java.util.List<Long> from = children(oldParent);
        int oldIndex = from.indexOf(p0);
        java.util.List<Long> to = children(p1);
        int index = (int) Math.min(p2, to.size());
        if (oldParent == p1 && oldIndex < index) {
            index--;
        }
        from.remove(p0);
        to.add(index, p0);
        put(p0, "parent", p1);
        callJava(BOOKMARKS_BRIDGE, "bookmarkNodeMoved", bookmarkNode(oldParent), (long) oldIndex,
                bookmarkNode(p1), (long) index);
    }

    public static Object MENDCTHo() {
        return null;
    }

    public static void METaRzWC(long p0, String p1, String p2, byte[] p3, String p4, Object p5) {}

    /** A bookmark node's title. */
    public static String MeTSvCdg(long p0) {
        return string(get(p0, "title"));
    }

    public static void MevqfbP8(Object p0, String p1) {}

    public static void MEvWMghu(long p0) {}

    public static void MEYJh61W(long p0, int p1) {}

    public static void MF6QPllK(long p0) {}

    public static void MF7CqBEc(Object p0, WebContents p1, int p2) {}

    public static void Mf9jHO_s(long p0, int p1, Object p2) {}

    public static String MFbAnp5O(long p0) {
        return "";
    }

    public static void MfBaQ_QC(Object p0, int p1) {}

    /** Creates a native object that keeps its arguments. */
    public static long MfCsXMRr() {
        return create();
    }

    /** Creates the profile's native cookie manager (CookieManager keeps the handle). */
    public static long MsCSn2Ct() {
        return create();
    }

    public static String MfdpAXw7(Object p0) {
        return "";
    }

    /** Creates a native object that keeps its arguments. */
    public static long MfdQn0dE() {
        return create();
    }

    public static String[] MFFpbV1Q(int p0) {
        return new String[0];
    }

    /** Sets the bits p1 and clears the bits p2 of host p0's flags (p3: the private session); answers the new flags. */
    public static int Mfif1WYl(String p0, int p1, int p2, boolean p3) {
        int flags = (M$NXlYYm(p0, p3) | p1) & ~p2;
        VALUES.put("site.flags." + p3 + "." + p0, flags);
        return flags;
    }

    /**
     * Updates the saved credit card under the card's guid with its number (its editor's save): the
     * name, expiry, billing address and number as edited (label and network from the number, the
     * icon as saved); the personal data's observers are told of the change.
     */
    public static void MFIUe29u(Object p0, String p1) {
        String guid = string(field(p0, "guid"));
        Object saved = CARDS.get(guid);
        if (saved == null) {
            return;
        }
        putCard(guid, p0, string(p1), field(saved, "iconId"));
        callJava("com.opera.android.autofill.PersonalDataMonitor", "notifyChanged");
    }

    /** Keeps card p0 under the guid with its number: labelled by its last four digits, its network the number's. */
    private static void putCard(String guid, Object card, String number, Object iconId) {
        CARD_NUMBERS.put(guid, number);
        try {
            CARDS.put(guid, card.getClass().getConstructors()[0].newInstance(guid, field(card, "name"),
                    "\u2022\u2022\u2022\u2022 " + number.substring(Math.max(0, number.length() - 4)), field(card, "month"),
                    field(card, "year"), MyZkOeCB(number), iconId, field(card, "billingAddressId")));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void MFLyNg5d(long p0, long p1, String p2, String p3) {}

    public static boolean MFTJCvBh() {
        return false;
    }

    /** Sets the delegate that may intercept the wrapper's navigations. */
    public static void MfuBvJPx(long p0, org.chromium.components.navigation_interception.InterceptNavigationDelegate p1) {
        put(p0, "navigationDelegate", p1);
        WebContentsImpl contents = contents(p0);
        if (contents != null) {
            contents.setInterceptNavigationDelegate(p1);
        }
    }

    public static String MFXyJri2() {
        return "";
    }

    public static void MG9GgC1E(long p0, Object p1) {}

    public static void MGbhXOWD(long p0, Object p1) {}

    public static void MgCi$nPM(Object p0, long p1) {}

    public static String MgDia2D2(long p0, Object p1, Object p2) {
        return "";
    }

    /**
     * Fires the periodic background sync events the pages registered, then runs the callback: no page
     * registers one with the stand-in (no service worker runs), so it is done at once.
     */
    public static void MggSNLX2(Object p0) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post((Runnable) p0);
    }

    /** Creates a native object that keeps its arguments. */
    public static long MgjiR0Hm(String p0, long p1) {
        return create("arg0", p0, "arg1", p1);
    }

    /** Releases a native object. */
    public static void MGjUO7tV(long p0) {
        release(p0);
    }

    public static String MGjyv7Lz() {
        return "";
    }

    public static void MGK4TqSx(Object p0) {}

    /** Sets a favorite's title. */
    public static void MGNrMcnR(long p0, String p1) {
        put(p0, "title", p1);
    }

    // Autofill: the personal data manager keeps the saved addresses by guid, in the order saved.
    private static final String AUTOFILL_MANAGER = "com.opera.android.autofill.AutofillManager";
    private static final String[] ADDRESS_FIELDS = {"fullName", "companyName", "streetAddress", "region", "locality",
            "dependentLocality", "postalCode", "sortingCode", "countryCode", "phoneNumber", "emailAddress",
            "languageCode", "label", "contactInfo"};
    private static final Map<String, Object> ADDRESSES = Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    /** The saved credit cards by guid, in the order saved; the numbers stay here, a card shows its last four digits. */
    private static final Map<String, Object> CARDS = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    private static final Map<String, String> CARD_NUMBERS = Collections.synchronizedMap(new HashMap<>());

    private static Object field(Object object, String name) {
        try {
            return object.getClass().getField(name).get(object);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void addAddresses(java.util.ArrayList out) {
        for (Object address : new java.util.ArrayList<>(ADDRESSES.values())) {
            callJava(AUTOFILL_MANAGER, "addAddress", out, address);
        }
    }

    /** An autofill manager is made: the personal data is loaded (in memory), so it is told at once. */
    public static void MGQKLox_(Object p0) {
        callJava(AUTOFILL_MANAGER, "loaded", p0);
    }

    /** The bytes of a download received so far. */
    public static long MGRXh7P_(long p0) {
        return number(get(p0, "received"));
    }

    public static void MGuj6mQj(long p0, org.chromium.ui.base.WindowAndroid p1) {}

    public static void MGUpE$PE(long p0, Object p1) {}

    public static boolean Mh$f0rEN(long p0) {
        return false;
    }

    public static void MH9CSR4c(long p0, boolean p1) {}

    /**
     * What a typed text is, as the engine's input classifier answers (0 empty, 1 unknown, 3 an address, 4 a
     * query): an address has a scheme (http://example.com, about:blank), a query has a space.
     */
    public static int Mhbidx2d(String p0) {
        if (p0 == null || p0.trim().isEmpty()) return 0;
        if (p0.trim().matches("[a-zA-Z][a-zA-Z0-9+.-]*:\\S+")) return 3;
        return p0.trim().contains(" ") ? 4 : 1;
    }

    public static int MhJnoDjg() {
        return 0;
    }

    /** The camera and microphone picked for the page (none when cancelled), kept with the page's request. */
    public static void Mhlly_d7(long p0, String p1, String p2, boolean p3) {
        put(p0, "camera", p1);
        put(p0, "microphone", p2);
        put(p0, "remember", p3);
    }

    /** Turns the browser's VPN proxy on or off, for private (true) or normal tabs. */
    public static void MHNaH9Gd(boolean p0, boolean p1) {
        VALUES.put(p0 ? "vpn.private" : "vpn.normal", p1);
    }

    /** Keeps the version of a pushed content channel the app holds (PushedContentHandler). */
    public static void MHNIDaRM(int p0, int p1) {
        VALUES.put("pushed.version." + p0, p1);
    }

    public static void MHoflEN5(java.util.ArrayList p0) {}

    public static void MHopMqLX(String p0, long p1) {}

    /**
     * Saves an address: a new one (empty guid) is kept under a new guid, an existing one replaces the address with
     * its guid; either is labelled by its name and street address (as the address list shows it). The callback is
     * told the guid.
     */
    public static void MhsaF0mG(Object p0, Object p1) {
        String guid = string(field(p0, "guid"));
        if (guid.isEmpty()) {
            guid = java.util.UUID.randomUUID().toString();
        }
        Object address = labelled(p0, guid);
        ADDRESSES.put(guid, address);
        if (p1 == null) {
            return;
        }
        for (Class<?> type : p1.getClass().getInterfaces()) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals("onAdded")) {
                    try {
                        method.invoke(p1, guid);
                    } catch (IllegalAccessException e) {
                        return;
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                    return;
                }
            }
        }
    }

    /**
     * The engine's file name for a download (url, suggested name, MIME type): the suggested name,
     * else the URL's last path segment or host, else "download", with the characters a file name
     * can't hold replaced by '_', and the MIME type's extension (an MHTML page's is "mhtml").
     */
    public static String MHVVbhjw(String p0, String p1, String p2) {
        String name = p1 == null ? "" : p1.trim();
        if (name.isEmpty() && p0 != null) {
            android.net.Uri uri = android.net.Uri.parse(p0);
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost() != null ? uri.getHost() : "";
        }
        name = name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        if (name.isEmpty()) {
            name = "download";
        }
        String extension = "multipart/related".equals(p2) ? "mhtml"
                : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(p2);
        return extension == null || name.endsWith("." + extension) ? name : name + "." + extension;
    }

    /** Creates a native object that keeps its arguments. */
    public static long MI0Rv3JF(Object p0) {
        return create("arg0", p0);
    }

    public static void MI1QS6Zz(WebContents p0) {}

    public static void Mi32vqDA(org.chromium.mojo.system.impl.WatcherImpl p0, Object p1) {}

    /** Releases a native object. */
    public static void MI8WH76b(long p0) {
        release(p0);
    }

    /** A download's URL. */
    public static String Mi9OoezY(long p0) {
        return string(get(p0, "url"));
    }

    public static void MIADbBhq(Object p0, Object p1, Object p2, Object p3) {}

    public static void MibYHGiY(long p0, boolean p1) {}

    /** Whether a bookmark node is a folder. */
    public static boolean MIH0RDIG(long p0) {
        return Boolean.TRUE.equals(get(p0, "folder"));
    }

    public static void MiIDqW7F(long p0, Object p1, Object p2, Object p3, float p4, int p5, int p6, int p7, int p8) {}

    public static boolean MIiwR271() {
        return false;
    }

    /** Creates the native side of a browser content: it keeps the content and its web contents. */
    public static long MIJLdULo(Object p0, WebContents p1, int p2, boolean p3) {
        CONTENT_OWNERS.put(p1, p0);
        return create("owner", p0, "webContents", p1, "features", p2);
    }

    /** A download's size. */
    public static long Mim06BuT(long p0) {
        return number(get(p0, "total"));
    }

    public static String MIPULsoq(long p0) {
        return "";
    }

    /** Creates a native object that keeps its arguments. */
    public static long MIR5g6Sp(Object p0) {
        return create("arg0", p0);
    }

    /** Creates a native object that keeps its arguments. */
    public static long MIX3UmS0(Object p0) {
        return create("arg0", p0);
    }

    public static void MJ$gNv5y(Object p0) {}

    /** Creates a native object that keeps its arguments. */
    public static long Mj3RWkw$(long p0) {
        return create("arg0", p0);
    }

    /** The saved passwords, handed to the callback with their store. */
    public static void MJ5jx84_(Object p0, java.util.ArrayList p1) {
        answerPasswords(p0, p1, PASSWORDS);
    }

    /** Edits a store's entry: its user name and password; the callback hears whether it was there, the login monitors of the change. */
    @SuppressWarnings("unchecked")
    public static void MjE4dyB7(long p0, int p1, String p2, String p3, Object p4) {
        String[] entry = passwordEntry(p0, p1);
        if (entry != null) {
            synchronized ((java.util.List<String[]>) get(p0, "entries")) {
                entry[1] = string(p2);
                entry[2] = string(p3);
            }
            loginsChanged();
        }
        callJavaOn(p4, "onResult", entry != null);
    }

    public static void Mjfn11hV() {}

    public static void MjFpzBBk() {}

    /** Ends finding in a content's page: the next search starts at its first match. */
    public static void Mjhb9sjl(long p0) {
        put(p0, "findActive", null);
    }

    /** All the saved addresses (the autofill manager's getAddressesRaw). */
    public static void MJJRBN$k(java.util.ArrayList p0) {
        addAddresses(p0);
    }

    public static void MjxAAgw2(long p0, boolean p1) {}

    public static Object MK50gp5k(long p0, int p1) {
        return null;
    }

    public static void Mk5xAnHM(Object p0) {}

    /** Removes the credit card with the guid. */
    public static void Mk6fI$HM(String p0) {
        CARDS.remove(p0);
        CARD_NUMBERS.remove(p0);
    }

    public static void MK7btVfc(long p0, Object p1, long p2) {}

    /** Releases a native object. */
    public static void MKD6pB0N(long p0) {
        release(p0);
    }

    /** The path the app chose for a download: the download keeps it as its target. */
    public static void MkE07MDU(Object p0, long p1, String p2) {
        Object download = get(p1, "download");
        if (download != null) {
            put((Long) download, "targetPath", p2);
        }
    }

    /**
     * URLColorTable's lookup of a URL's colour in the app's colour table (URLColorTable.getDataTable,
     * an asset this build lacks): the stand-in reads no table, so no colour is found.
     */
    public static Object MKfNycY4(String p0) {
        try {
            return Class.forName("com.opera.android.siteicons.URLColorTable$NativeColorResult")
                    .getConstructor(int.class, boolean.class).newInstance(0, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A favorite's URL. */
    public static String MklSMFzA(long p0) {
        return string(get(p0, "url"));
    }

    public static void MkNWHFlh(Object p0, Object p1, Object p2) {}

    public static boolean MKonq97J(GURL p0) {
        return false;
    }

    public static void MkRRLkEl(String p0, Object p1) {}

    /** The answers to a page's permission request (each type's permission code), kept with the page's callback. */
    public static void Mkt2axMT(Object p0, long p1, int[] p2) {
        put(p1, "results", p2);
    }

    public static String MKuJ$OHt() {
        return "";
    }

    public static void MKxMLHJx() {}

    public static void MkywyWuD(WebContents p0, boolean p1) {}

    public static boolean MKZFebr4(WebContents p0) {
        return false;
    }

    /** Makes a URL of a string. */
    public static GURL Ml2KxI$W(String p0) {
        return new GURL(p0);
    }

    public static void ML2Ly2B9(Object p0, WebContents p1) {}

    public static void Ml5G_GLY(long p0, java.util.ArrayList p1) {}

    /**
     * Whether a secure DNS server template is one the engine takes (SecureDnsSettingsFragment's
     * custom server): an https URL with a host and no spaces, where the URI template's {?dns}
     * variable may stand.
     */
    public static boolean MLC1dld3(String p0) {
        if (p0 == null || p0.isEmpty() || p0.chars().anyMatch(Character::isWhitespace)) {
            return false;
        }
        try {
            java.net.URI uri = new java.net.URI(p0.replace("{?dns}", ""));
            return "https".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null && !uri.getHost().isEmpty();
        } catch (java.net.URISyntaxException e) {
            return false;
        }
    }

    public static void MLcBXXM8(long p0, int p1) {}

    public static void MlezJYnz(long p0, org.chromium.content.browser.MediaSessionImpl p1) {}

    /** A script dialog closed without accepting: kept with its closed callback, as the page's script gets it. */
    public static void MLhEAOiz(long p0) {
        put(p0, "accepted", false);
    }

    public static void Mli13HEg(long p0, int p1) {}

    /** Sets a contents' page translation data (mode, language), as a navigation re-applies it. */
    public static void MlKxOGph(WebContents p0, Object p1, Object p2) {
        TRANSLATIONS.put(p0, new Object[] {p1, p2});
    }

    public static void MLn0$k4H(Object p0, WebContents p1) {}

    /** A favorite's display URL: its URL, or a folder's (URL-less) title. */
    public static String MLPfGs3T(long p0) {
        String url = string(get(p0, "url"));
        return url.isEmpty() ? string(get(p0, "title")) : url;
    }

    public static void MltfAxC5(long p0) {}

    /** A site permission dialog closed without an answer: kept with the page's permission request. */
    public static void MLtgcrys(long p0) {
        put(p0, "dismissed", true);
    }

    /** Starts a home screen shortcut's fetch: the page's title, as its web contents hold it, goes to the fetcher on the main thread (no icon is drawn). */
    public static void MlusBzoN(long p0) {
        Object fetcher = get(p0, "fetcher");
        Object contents = get(p0, "webContents");
        if (fetcher != null && contents != null) {
            String title = ((WebContents) contents).getTitle();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callJavaOn(fetcher, "onUserTitleAvailable", title));
        }
    }

    public static int MlyMuNZ_(long p0) {
        return 0;
    }

    /** Ends a home screen shortcut's fetch: its native side goes. */
    public static void MlZYT2CE(long p0) {
        release(p0);
    }

    public static void MM5u3hgR(long p0) {}

    public static void MmbDGwJs(int p0, long p1, Object p2) {}

    public static String Mmfi0bjT() {
        return "";
    }

    public static void MMLuxHp6(long p0, Object p1) {}

    public static void MmS4zlEt(String p0) {}

    public static long Mmz54ji0(byte[] p0) {
        return 0;
    }

    /** The index of the current history entry. */
    public static int MMzOlmu8(WebContents p0) {
        return p0.getNavigationController().r();
    }

    public static void MMzuJL8o(Object p0) {}

    public static void MN$YRlSd(Object p0) {}

    public static Object Mn0q_taN(Object p0, Object p1) {
        return null;
    }

    /** The address formatted for display: its host (how the site identity page names the site) for 1, else the address. */
    public static String MN7bz_Mm(GURL p0, int p1) {
        return p1 == 1 ? p0.c() : p0.f();
    }

    /** Runs the task once the downloads are loaded: the engine keeps none from earlier runs, so at once (on the main thread). */
    public static void MN7xR1SP(Object p0) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post((Runnable) p0);
    }

    public static String[] Mn_M89W5() {
        return new String[0];
    }

    /** The selected VPN location. */
    public static String MncQv8HY() {
        return string(VALUES.get("vpn.location"));
    }

    /** Releases a native object. */
    public static void MND51mcr(long p0) {
        release(p0);
    }

    public static void MNDEoeke() {}

    public static void MNdH5xQ5(Object p0) {}

    /** A site permission dialog's deny: kept with the page's permission request. */
    public static void MNhLbmh0(long p0) {
        put(p0, "allowed", false);
    }

    /** A USB device attached: the engine's USB service keeps it by its id. */
    public static void MNmyS$Xi(Object p0, org.chromium.device.usb.ChromeUsbService p1, android.hardware.usb.UsbDevice p2) {
        put(number(p0), "usbDevice." + p2.getDeviceId(), p2);
    }

    public static void MNOKrXtU(boolean p0, boolean p1) {}

    public static void Mnq_7cIN(long p0) {}

    /** Whether a tab can open the URL (the context menu's open options): a valid URL, not a script. */
    public static boolean MnqPXHwj(String p0) {
        GURL url = new GURL(p0);
        return url.b && !url.e().equals("javascript");
    }

    /**
     * The VPN's locations: the regions of the engine's VPN service (Europe, the Americas, Asia,
     * by the codes the application knows them by). No VPN backend answers here to offer others.
     */
    public static String[] MNYP_$wg() {
        return new String[] {"eu", "am", "as"};
    }

    public static void MO3$NI3G(String p0, boolean p1, Object p2) {}

    /** The browser content that owns web contents. */
    public static Object Mo8CJari(WebContents p0) {
        return CONTENT_OWNERS.get(p0);
    }

    public static void MO_yHnir(long p0) {}

    /** Creates a native object that keeps its arguments. */
    public static long MobUqig7() {
        return create();
    }

    public static void MoCP7$WI(boolean p0, boolean p1, boolean p2) {}

    public static void MoEB5HSL(long p0) {}

    public static boolean MOhWZGtg(String p0) {
        return false;
    }

    /** A site's cookies and local storage usage: the stand-in fetches nothing, so the site keeps none. */
    public static void MOJ0_F$K(Object p0, String p1, boolean p2) {
        ((com.opera.android.browser.BrowserDataManager.CookiesAndLocalStorageUsageCallback) p0).run(new String[0], 0L, false);
    }

    public static void MokdJxHC(long p0) {}

    public static void MoLZR6Z2(String p0, String p1, Object p2) {}

    /** Asks the suggestion manager's providers that are on for the query's suggestions; the callback hears each answer. */
    public static void MopJ6PdP(long p0, String p1, boolean p2, Object p3) {
        android.util.SparseArray<?> providers = (android.util.SparseArray<?>) get(p0, "providers");
        android.util.SparseBooleanArray enabled = (android.util.SparseBooleanArray) get(p0, "enabled");
        if (providers == null) {
            return;
        }
        Object[] request = {p1, p3, new java.util.TreeMap<Integer, java.util.List<?>>()};
        put(p0, "request", request);
        for (int i = 0; i < providers.size(); i++) {
            int id = providers.keyAt(i);
            if (!enabled.get(id)) {
                continue;
            }
            if (id == 2) {
                java.util.List<Object[]> pages = new java.util.ArrayList<>();
                bookmarkPages(bookmarkRoot(), pages);
                answerSuggestions(request, id, matchingPages(p1, pages, 2));
            } else if (id == 6) {
                java.util.List<Object[]> pages = new java.util.ArrayList<>();
                synchronized (VISITS) {
                    for (Object[] visit : VISITS) {
                        pages.add(new Object[] {visit[1], visit[2]});
                    }
                }
                answerSuggestions(request, id, matchingPages(p1, pages, 4));
            } else {
                // A provider searched on the Java side (one with a query method) is handed the query.
                callJavaOn(providers.valueAt(i), "query", p1, p2, create("manager", p0, "request", request, "id", id));
            }
        }
    }

    /** Creates a native object that keeps its arguments. */
    public static long MoPPs999(int p0, int p1, int p2, int p3, int p4) {
        return create("arg0", p0, "arg1", p1, "arg2", p2, "arg3", p3, "arg4", p4);
    }

    public static void MosF_Lf0(Object p0, WebContents p1) {}

    /** The context menu image's file type, as its bytes show it (none when it is no image): to the helper (onShareImageExtension). */
    public static void Mouxr9rA(long p0) {
        answerWithMenuImage(p0, "onShareImageExtension", image -> {
            String type;
            try {
                type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(image));
            } catch (java.io.IOException e) {
                type = null;
            }
            return new Object[] {type == null ? "" : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type)};
        });
    }

    /** Creates a web contents' native context menu helper (ContextMenuHelper keeps the handle). */
    public static long MzSg8dJc(WebContents p0, Object p1) {
        return create("contents", p0, "helper", p1);
    }

    /**
     * The context menu's image for the callback (onImageRetrieved): its width and height, and its bytes,
     * scaled down to the maximum when a side is over it, and encoded as asked (0 JPEG, 1 PNG, 2 as fetched
     * when not scaled, else PNG); no bytes when it is no image.
     */
    public static void MgZ3bQuY(long p0, Object p1, int p2, int p3, int p4) {
        answerWithMenuImage(p0, "onImageRetrieved", image -> {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap == null) {
                return new Object[] {p1, 0, 0, new byte[0]};
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            boolean scaled = Math.max(width, height) > p3;
            if (scaled) {
                float scale = (float) p3 / Math.max(width, height);
                bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            if (p4 != 2 || scaled) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                bitmap.compress(p4 == 0 ? android.graphics.Bitmap.CompressFormat.JPEG : android.graphics.Bitmap.CompressFormat.PNG, 90, out);
                image = out.toByteArray();
            }
            return new Object[] {p1, width, height, image};
        });
    }

    /**
     * Fetches the image a context menu is open on (the srcUrl of the params its helper was shown), off the
     * main thread, as a page's resources are fetched; the helper gets the answer made of it on the main thread.
     */
    private static void answerWithMenuImage(long helperHandle, String method, java.util.function.Function<byte[], Object[]> answer) {
        Object helper = get(helperHandle, "helper");
        Object params = get(helperHandle, "params");
        String url = params == null ? "" : string(field(params, "srcUrl"));
        new Thread(() -> {
            Object[] args = answer.apply(resource(url));
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callJavaOn(helper, method, args));
        }).start();
    }

    /** Runs one time slice of the page engine (Platform.SliceHandler); nothing is pending here. */
    public static void MlSc7Rn2() {}

    /** Removes the saved address with this guid. */
    public static void MP0_t_nz(String p0) {
        ADDRESSES.remove(p0);
    }

    public static void MP_D9iRv() {}

    public static void MpBW0XH2(long p0, boolean p1, Object p2, Object p3) {}

    /** The origin of the address given (scheme, host and port), as site settings key sites; other text as given. */
    public static String MpCt7siL(Object p0) {
        if (p0 == null) {
            return "";
        }
        String url = p0 instanceof GURL ? ((GURL) p0).g() : p0.toString();
        GURL origin = new GURL(url).d();
        if (origin.h()) {
            return url;
        }
        // The origin's spec ends in the empty path's "/", which a serialized origin leaves out.
        return origin.g().substring(0, origin.g().length() - 1);
    }

    public static boolean MphJ2uhp() {
        return false;
    }

    public static void MpJ_Av5r(Object p0, long p1) {}

    /** Moves a favorite to the end of a speed dial folder; the bridge hears of it. */
    public static void MPjvJx9a(long p0, long p1) {
        moveFavorite(p1, p0, children(p0).size());
    }

    public static void MpmF4aVV(long p0) {}

    public static boolean MpNM_Rhp(String p0) {
        return false;
    }

    /** Whether there is any history. */
    public static boolean MPrFYxNo(WebContents p0) {
        return !p0.getNavigationController().h().entries.isEmpty();
    }

    public static Object MPsjfBye(long p0, int p1, int p2, Runnable p3, Runnable p4) {
        return null;
    }

    public static void MPTT407x(org.chromium.mojo.system.impl.WatcherImpl p0, Object p1) {}

    public static void Mpz0g1yo(String p0, java.util.HashSet p1) {}

    public static String MQ$xB7I2(String p0, String p1) {
        return "";
    }

    /** Whether a phone number is valid for the country (its region code): libphonenumber checks it. */
    public static boolean MQ1o0vJQ(Object p0, Object p1) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(string(p0), string(p1)));
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            return false;
        }
    }

    public static boolean MQ210P2s(WebContents p0, String p1, Object p2) {
        return false;
    }

    public static int MQH7pauY(long p0) {
        return 0;
    }

    /** A bookmark node's URL. */
    public static String MqJub8Kf(long p0) {
        return string(get(p0, "url"));
    }

    public static void MqKMb1xK(Object p0) {}

    /** Sets the wrapper's contents delegate. */
    public static void MqlMMZM3(long p0, Object p1) {
        put(p0, "contentsDelegate", p1);
    }

    public static void MquvCbZz(int[] p0) {}

    /** Releases a native object. */
    public static void MQVuDP50(long p0) {
        release(p0);
    }

    public static void MqvYbZH6(WebContents p0, String p1, String[] p2) {}

    public static String MR6Af3ZS(String p0, int p1) {
        return "";
    }

    /** A history entry, made by the application's entry factory as the native side makes it. */
    public static Object MR8hjCiA(WebContents p0, int p1) {
        NavigationEntry entry = p0.getNavigationController().a(p1);
        if (entry == null) {
            return null;
        }
        String url = entry.a.g();
        return callJava(HISTORY_BRIDGE, "createNavigationEntry", p1, url, url, p0.getNavigationController().titleAt(p1), false, new byte[0], new byte[0]);
    }

    /** A new download's guid. */
    public static String MraTr5Xy() {
        return java.util.UUID.randomUUID().toString();
    }

    public static void MrBIoQwn(Object p0, int p1, int p2, int p3, int p4) {}

    /** A USB device detached: the engine's USB service lets it go. */
    public static void MrBuy2sN(Object p0, org.chromium.device.usb.ChromeUsbService p1, int p2) {
        put(number(p0), "usbDevice." + p2, null);
    }

    /** The engine starts with the platform's values; its sync service comes up stopped (no account) and says so. */
    public static void MRESK1U1(String p0, int p1, int p2, int p3, int p4, boolean p5, Object p6, String p7) {
        callJava("com.opera.android.sync.SyncStateManager", "onSyncStopped");
    }

    /** A bookmark node's parent; null for the root. */
    public static Object MrHxfo1_(long p0) {
        Object parent = get(p0, "parent");
        return parent == null ? null : bookmarkNode((Long) parent);
    }

    public static void MRjqL_BM(long p0) {}

    /** Creates a native object that keeps its arguments. */
    public static long MRlatcKK(Object p0, String p1, String p2) {
        return create("arg0", p0, "arg1", p1, "arg2", p2);
    }

    /** A contents' page translation data, made by the application from the mode and language last set (shown as it came before). */
    public static Object MrRsXZ81(WebContents p0) {
        Object[] data = TRANSLATIONS.getOrDefault(p0, new Object[] {1, ""});
        return callJava("com.opera.android.translate_web_pages.NavEntryTranslationDataHelper", "createTranslationData", data[0], data[1]);
    }

    public static void MS1u5UBz(long p0) {}

    public static void MSaDng7I(int p0, long p1, Object p2) {}

    /** A download's id. */
    public static long MsCG5nFy(long p0) {
        return number(get(p0, "id"));
    }

    /** Whether the command line has a switch. */
    public static boolean MsCvypjU(String p0) {
        return SWITCHES.containsKey(p0);
    }

    /** A download's MIME type. */
    public static String MSDDruyz(long p0) {
        return string(get(p0, "mimeType"));
    }

    /** Whether a card number is valid: 12 to 19 digits whose Luhn check sum is a multiple of 10. */
    public static boolean MSg1Yo08(String p0) {
        String digits = string(p0).replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static void MSLqZyD4(Object p0, org.chromium.components.media_router.BrowserMediaRouterDialogController p1, String p2) {}

    public static long MsnOjWk7(long p0) {
        return 0;
    }

    /**
     * The address editor's fields for a country (the engine's address format): the name and the
     * street on lines of their own, the city and the postal code beside each other, each with the
     * engine's label (AddressEditorManager's type ids: recipient 8, street 6, locality 2, postal
     * code 5). Answers the language the format is written in, the address's own.
     */
    public static String MSSlnHgJ(String p0, String p1, java.util.ArrayList p2) {
        String manager = "com.opera.android.autofill.AddressEditorManager";
        callJava(manager, "addComponent", p2, 8, "Name", true, true);
        callJava(manager, "addComponent", p2, 6, "Street address", true, true);
        callJava(manager, "addComponent", p2, 2, "City", true, false);
        callJava(manager, "addComponent", p2, 5, "Postal code", true, false);
        return string(p1);
    }

    public static Object MsWGZerj() {
        return null;
    }

    public static void MSWPRGSX(int p0, Object p1) {}

    /** Releases a native object. */
    public static void MsXVCLBe(long p0) {
        release(p0);
    }

    /** Deletes a page from history: every visit of the address goes. */
    public static void MSzl$lMj(long p0, String p1) {
        synchronized (VISITS) {
            VISITS.removeIf(visit -> visit[2].equals(p1));
        }
    }

    /** The web contents a download was started from. */
    public static Object Mt8u9gXm(long p0) {
        return get(p0, "webContents");
    }

    /** Whether the bookmark model has loaded: the in-memory one is there from the start. */
    public static boolean MtcDgF48() {
        return true;
    }

    /** Creates a native object that keeps its arguments. */
    public static long MTCPSh8F() {
        return create();
    }

    /** The host of a URL. */
    public static String MThXHJdO(String p0) {
        return p0 == null ? "" : new GURL(p0).c();
    }

    /** A password data monitor's native: a login monitor, told when the saved passwords change. */
    public static long MtK05rRq(Object p0) {
        return create("loginsMonitor", p0);
    }

    /** Whether a download is paused. */
    public static boolean MTk8hRbC(long p0) {
        return Boolean.TRUE.equals(get(p0, "paused"));
    }

    public static boolean MTNh09NL(WebContents p0) {
        return false;
    }

    public static void MTRhfnYH(long p0, boolean p1) {}

    /** Releases a native object. */
    public static void MTsWkgiY(long p0) {
        release(p0);
    }

    public static void MtT_tevO(long p0, byte[][] p1, java.security.PrivateKey p2) {}

    public static void MTTmkv56(long p0, android.graphics.Bitmap p1, int p2, int p3, int p4, int p5) {}

    /** Releases a native object. */
    public static void MtU6MpDb(long p0) {
        release(p0);
    }

    public static Object Mtun$qW8(WebContents p0) {
        return null;
    }

    /**
     * The pushed content's update (PushedContentHandler.Request): the app names no server to fetch
     * it from, so the request completes as failed, on the main thread.
     */
    public static void Mty95z0W() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> com.opera.android.PushedContentHandler.Request.onCompleted(false));
    }

    /** Pauses a download. */
    public static void MTYRKIE2(long p0) {
        put(p0, "paused", true);
    }

    /** Resumes a download: it is no longer paused and is in progress again (the stand-in fetches nothing). */
    public static void downloadResume(long p0) {
        put(p0, "paused", null);
        put(p0, "state", 0);
    }

    /** The native side of an HTTP auth dialog's delegate: it keeps the login it asks for and the dialog it shows. */
    public static long MTyv4zKw(long p0, Object p1) {
        return create("login", p0, "dialog", p1);
    }

    public static void MtZj_NMZ(Object p0) {}

    /** A Java provider's answer to a query: handed on while the query is its manager's current one. */
    public static void Mu4UeD_8(long p0, java.util.List p1, int p2) {
        Object[] request = (Object[]) get(p0, "request");
        Object manager = get(p0, "manager");
        if (request != null && manager != null && get((Long) manager, "request") == request) {
            answerSuggestions(request, (Integer) get(p0, "id"), new java.util.ArrayList<>(p1));
        }
    }

    public static void Mud1A5Xc() {}

    /** The encoded form of a request body: the bytes as given. */
    public static byte[] MugoAW_d(byte[] p0) {
        return p0;
    }

    public static void MUhSLnzh(Object p0, org.chromium.components.media_router.BrowserMediaRouterDialogController p1, Object p2, String p3) {}

    /** Adds a command line switch with a value. */
    public static void MUoYiNbY(String p0, String p1) {
        SWITCHES.put(p0, p1 == null ? "" : p1);
    }

    public static void MUrl7l94() {}

    public static void MurTvRR9(boolean p0) {}

    /** Releases a native object. */
    public static void MUtewzpn(long p0) {
        release(p0);
    }

    /** The web contents of a wrapper. */
    public static WebContents MuToB3Z8(long p0) {
        return (WebContents) get(p0, "webContents");
    }

    public static int MV0r1H9h(WebContents p0) {
        return 0;
    }

    /** Moves a favorite into a speed dial folder at the index; the bridge hears of it. */
    public static void Mv32kuYR(long p0, int p1, long p2) {
        moveFavorite(p2, p0, p1);
    }

    private static void moveFavorite(long favorite, long folder, int index) {
        Object parent = get(favorite, "parent");
        if (parent == null) {
            return;
        }
        int oldIndex = children((Long) parent).indexOf(favorite);
        children((Long) parent).remove(favorite);
        java.util.List<Long> siblings = children(folder);
        int newIndex = Math.max(0, Math.min(index, siblings.size()));
        siblings.add(newIndex, favorite);
        put(favorite, "parent", folder);
        callJava(FAVORITES_BRIDGE, "onMoved", favorite, (Long) parent, oldIndex, folder, newIndex);
    }

    public static void Mv3_1ixA(String p0, int p1, Object p2, Class p3) {}

    public static byte[] Mv_cyjCV(long p0) {
        return new byte[0];
    }

    public static boolean Mv_y608q(boolean p0, String p1) {
        return false;
    }

    /** Releases a native object. */
    public static void MVD8AQLf(long p0) {
        release(p0);
    }

    public static void MVDEKr1W(Object p0) {}

    /** A favorite's id: its handle, as the favorites bridge's calls name it. */
    public static long Mvi8cy50(long p0) {
        return p0;
    }

    /** Deletes a store's entry. */
    @SuppressWarnings("unchecked")
    public static void MvKxovNE(long p0, int p1) {
        String[] entry = passwordEntry(p0, p1);
        java.util.List<String[]> entries = (java.util.List<String[]>) get(p0, "entries");
        if (entry != null) {
            synchronized (entries) {
                entries.remove(entry);
            }
            ((java.util.List<String[]>) get(p0, "listed")).remove(p1);
            loginsChanged();
        }
    }

    public static int MvnhK0ra(long p0) {
        return 0;
    }

    /** Creates a native object that keeps its arguments. */
    public static long MVNOhSNx(String p0) {
        return create("arg0", p0);
    }

    /** The favorites' root folder. */
    public static Object MvOn9nLK() {
        return favorite(favoritesRoot());
    }

    public static void MVR91nie() {}

    /** Releases a native object. */
    public static void MVsRjClz(long p0) {
        release(p0);
    }

    public static void MvtgjDJV(String p0) {}

    /** Answers the history backend's query with the visits, newest first. */
    public static void MvugT_yT(long p0, Object p1) {
        if (!(p1 instanceof org.chromium.base.Callback)) {
            return;
        }
        Object builder;
        java.util.List<Object[]> visits;
        synchronized (VISITS) {
            visits = new java.util.ArrayList<>(VISITS);
        }
        Collections.reverse(visits);
        try {
            Class<?> type = Class.forName(HISTORY_ENTRIES);
            builder = type.getConstructor(int.class).newInstance(visits.size());
            Method set = type.getMethod("set", int.class, long.class, String.class, String.class, long.class);
            for (int i = 0; i < visits.size(); i++) {
                Object[] visit = visits.get(i);
                set.invoke(builder, i, visit[0], visit[1], visit[2], visit[3]);
            }
            @SuppressWarnings("unchecked")
            org.chromium.base.Callback<Object> callback = (org.chromium.base.Callback<Object>) p1;
            callback.onResult(type.getMethod("toArray").invoke(builder));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void MvXyDdAf(String p0) {}

    /** Destroys the native side of a wrapper. */
    public static void MvxZAR9q(long p0) {
        release(p0);
    }

    public static String MW43PylU() {
        return "";
    }

    public static void MW5s36cs(long p0, org.chromium.content.browser.MediaSessionImpl p1) {}

    /** The favorites bridge has its first listener: the (in-memory) favorites are loaded and ready. */
    public static void Mw8NBrqz() {
        favoritesRoot();
        favoritesLoaded = true;
        callJava(FAVORITES_BRIDGE, "onLoaded");
        callJava(FAVORITES_BRIDGE, "onReady");
    }

    public static void Mw8yLl_M(long p0) {}

    public static void MW_0GaNa(WebContents p0, int p1) {}

    /** The title for a URL without one: the URL. */
    public static String MWAcU8Kr(String p0) {
        return p0 == null ? "" : p0;
    }

    public static String MwhpQ0I9() {
        return "";
    }

    public static void MwmLujL6(android.graphics.Bitmap p0, String p1, String p2) {}

    public static boolean MwnyOuYt() {
        return false;
    }

    /** Restores history into web contents: its entries are read through the application's history accessors, as the native side reads them, and the current entry is loaded. */
    public static void MwPSW0wv(WebContents p0, Object p1) {
        Object count = callJava(HISTORY_BRIDGE, "getEntryCount", p1);
        Object current = callJava(HISTORY_BRIDGE, "getCurrentEntryIndex", p1);
        if (!(count instanceof Integer) || !(current instanceof Integer)) {
            return;
        }
        java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < (Integer) count; i++) {
            Object entry = callJava(HISTORY_BRIDGE, "getEntryAtIndex", p1, i);
            Object url = callJava(HISTORY_BRIDGE, "getUrl", entry);
            Object title = callJava(HISTORY_BRIDGE, "getTitle", entry);
            urls.add(url == null ? "" : url.toString());
            titles.add(title == null ? "" : title.toString());
        }
        p0.getNavigationController().restore(urls, titles, (Integer) current);
    }

    public static void MWux_skv() {}

    /** The sites whose passwords are never saved, handed to the callback with their store. */
    public static void MwwLnzkg(Object p0, java.util.ArrayList p1) {
        answerPasswords(p0, p1, NEVER_SAVED);
    }

    /** The URL as shown: formatted no further. */
    public static String MXoV$28C(String p0) {
        return p0 == null ? "" : p0;
    }

    public static void MXPKs2p3(WebContents p0) {}

    /** Sets a download's file name. */
    public static void MxRxyxjm(long p0, String p1) {
        put(p0, "fileName", p1);
    }

    /** Makes a URL of typed text: text without a scheme is taken as an http URL. */
    public static GURL MxvwDZcS(String p0) {
        String text = p0 == null ? "" : p0.trim();
        GURL url = new GURL(text);
        return url.b || text.isEmpty() ? url : new GURL("http://" + text);
    }

    public static void MY0CkqZH(long p0, boolean p1, int p2) {}

    // Downloads: a download is a native object keeping its "id", "guid", "url", "targetPath", "fileName",
    // "mimeType", "total" and "received" bytes, "state" and "startTime".

    private static final String DOWNLOAD_ITEM = "com.opera.android.downloads.DownloadItemWrapper";
    private static final String DOWNLOAD_OBSERVER = "downloads.observer";
    private static final AtomicLong NEXT_DOWNLOAD_ID = new AtomicLong(1);
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_INTERRUPTED = 3;

    /**
     * A push message for a push subscription (app id), from the push message driver: the engine
     * keeps the messages delivered to each subscription, in order (sender, collapse key, raw data,
     * data keys and values).
     */
    public static void gcmDriverOnMessageReceived(String appId, String senderId, String collapseKey, byte[] rawData,
            String[] dataKeysAndValues) {
        @SuppressWarnings("unchecked")
        java.util.List<Object[]> messages = (java.util.List<Object[]>) VALUES.computeIfAbsent("gcm.messages." + appId,
                key -> Collections.synchronizedList(new java.util.ArrayList<>()));
        messages.add(new Object[] {senderId, collapseKey, rawData, dataKeysAndValues});
    }

    /** The download manager observer of a browser context: the regular context's hears of the downloads started. */
    public static void downloadManagerObserverInit(Object observer, boolean offTheRecord) {
        VALUES.put(offTheRecord ? DOWNLOAD_OBSERVER + ".private" : DOWNLOAD_OBSERVER, observer);
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /**
     * A download's guid (the id the engine knows it by across restarts): a random UUID made the
     * first time it is asked for, then kept with the download's native object.
     */
    public static String downloadGuid(long p0) {
        Map<String, Object> values = NATIVES.computeIfAbsent(p0, h -> Collections.synchronizedMap(new HashMap<>()));
        synchronized (values) {
            Object guid = values.get("guid");
            if (guid == null) {
                guid = java.util.UUID.randomUUID().toString();
                values.put("guid", guid);
            }
            return (String) guid;
        }
    }

    /** A download's file name. */
    public static String MY2A$B8A(long p0) {
        return string(get(p0, "fileName"));
    }

    /** Creates a native object that keeps its arguments. */
    public static long MY6OaJyS(boolean p0, long p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
        return create("arg0", p0, "arg1", p1, "arg2", p2, "arg3", p3, "arg4", p4, "arg5", p5, "arg6", p6, "arg7", p7, "arg8", p8, "arg9", p9);
    }

    public static void MyFetNYO(long p0) {}

    public static Object MyGpjHgv(long p0, int p1) {
        return null;
    }

    public static void MyhGgz0G(long p0) {}

    public static void MYhVVL5A(long p0, String p1, long p2) {}

    /** Whether the favorites model is ready: it is as soon as it has loaded. */
    public static boolean MYJauVto() {
        return favoritesLoaded;
    }

    public static void MYlu0MUV() {}

    public static String MyM1rQdk() {
        return "";
    }

    /** Sets a browser content's delegate. */
    public static void MyM9eIxb(long p0, Object p1) {
        put(p0, "delegate", p1);
    }

    public static void MyoFZt$2(long p0, org.chromium.net.ProxyChangeListener p1, Object p2, Object p3, Object p4, Object p5) {}

    /** A download's target path. */
    public static String MYqjgXx_(long p0) {
        return string(get(p0, "targetPath"));
    }

    public static boolean MYQRevfF(String p0) {
        return false;
    }

    public static void MYRJ_nNk(Object p0) {}

    public static boolean MYS4ja7X() {
        return false;
    }

    public static void MyVr3B5e(Object p0) {}

    /**
     * A card number's basic-card network, by its leading digits (as the app's networks are named:
     * amex, diners, discover, jcb, mastercard, mir, unionpay, visa); "" for a number of none of them.
     */
    public static Object MyZkOeCB(String p0) {
        String digits = string(p0).replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]{4,}")) {
            return "";
        }
        int two = Integer.parseInt(digits.substring(0, 2));
        int three = Integer.parseInt(digits.substring(0, 3));
        int four = Integer.parseInt(digits.substring(0, 4));
        return two == 34 || two == 37 ? "amex"
                : three >= 300 && three <= 305 || three == 309 || two == 36 || two == 38 || two == 39 ? "diners"
                : four == 6011 || three >= 644 && three <= 649 || two == 65 ? "discover"
                : four >= 3528 && four <= 3589 ? "jcb"
                : two >= 51 && two <= 55 || four >= 2221 && four <= 2720 ? "mastercard"
                : four >= 2200 && four <= 2204 ? "mir"
                : two == 62 ? "unionpay"
                : digits.startsWith("4") ? "visa" : "";
    }

    /** Whether the favorites model has loaded (for a listener added later, which catches up). */
    public static boolean MyZx5kBs() {
        return favoritesLoaded;
    }

    public static void MZdYbHPD() {}

    public static boolean MzF9Ta1m(long p0, int p1) {
        return false;
    }

    public static int MzfubQik(String p0) {
        return 0;
    }

    /** The value of a command line switch. */
    public static String MZJ2lrZY(String p0) {
        String value = SWITCHES.get(p0);
        return value == null ? "" : value;
    }

    /** A download's state (in progress, complete, cancelled, interrupted). */
    public static int MZJBKWfH(long p0) {
        return (int) number(get(p0, "state"));
    }

    public static void MzJtaipY(boolean p0) {}

    public static boolean MZn2HluM(long p0, org.chromium.content.browser.RenderWidgetHostViewImpl p1) {
        return false;
    }

    /** Creates a native object that keeps its arguments. */
    public static long MzoytVDl() {
        return create();
    }

    public static void MzXjq3Qm(Object p0) {}

    /**
     * Makes the native side of a home screen shortcut's data fetcher for a page (AddToHomescreenDataFetcher;
     * a named member: the hashed name of the call is lost), keeping the fetcher and the page's web contents.
     */
    public static long addToHomescreenFetcherInit(Object fetcher, WebContents contents) {
        return create("fetcher", fetcher, "webContents", contents);
    }

    // The page's part. No page is rendered here, so what a page's script or a press on the page makes
    // the engine ask of the app is asked through these (named members: the engine does it of its own,
    // no call of the app's names it). A request the page makes is a native object of the page's side,
    // which keeps the answers the app gives it.

    /** A native object of the page's side (a dialog's or a prompt's request), which keeps the app's answers. */
    public static long newPageRequest() {
        return create();
    }

    /** An answer the app gave a native object of the page's side, by name; null while none came. */
    public static Object pageAnswer(long request, String name) {
        return get(request, name);
    }

    /**
     * A page's script asks for payment with basic cards of these networks (0 amex ... 7 visa): the engine
     * builds its frame's interfaces as the app registers them (the app's registrar runs once, with the first
     * frame), binds payments.mojom.PaymentRequest to what the app makes for the frame, and sends it the
     * request's init and show. The page's client keeps under the request what the browser tells it, by the
     * client call's name (its one argument, or true); once it has the response (sendItem), the page's script
     * completes the request with success (1).
     */
    public static void requestPayment(WebContents contents, long request, int[] networks) {
        if (unnamed.ParamCallback.Registry.renderFrameHostObservers == null) {
            callJava("com.opera.android.browser.mojo.OperaInterfaceRegistrar", "registerMojoInterfaces");
        }
        unnamed.MessageRouter frame = new unnamed.MessageRouter();
        unnamed.ParamCallback.Registry.renderFrameHostObservers.dispatch(frame, new org.chromium.content.browser.framehost.RenderFrameHostImpl(
                (org.chromium.content.browser.framehost.RenderFrameHostDelegate) contents));
        unnamed.MessageRouter.Registration payments = (unnamed.MessageRouter.Registration) frame.registrations.get("payments.mojom.PaymentRequest");
        unnamed.MojoRuntime core = org.chromium.mojo.system.impl.CoreImpl.a.a;
        unnamed.PlaybackController2 browser = (unnamed.PlaybackController2) payments.requestType.createProxy(core,
                payments.requestType.createStub(core, payments.handler.create()));
        Object client = java.lang.reflect.Proxy.newProxyInstance(N.class.getClassLoader(), new Class<?>[] {unnamed.PaymentRequestClient.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? (Object) (int) request : "page client " + request;
                    }
                    put(request, method.getName(), args == null || args.length == 0 ? Boolean.TRUE : args[0]);
                    if (method.getName().equals("sendItem")) {
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> browser.setRepeatMode(1));
                    }
                    return null;
                });
        unnamed.ConfigMessage3 basicCard = new unnamed.ConfigMessage3();
        basicCard.firstString = "basic-card";
        basicCard.secondString = "";
        basicCard.codes = networks;
        browser.prepare((unnamed.PaymentRequestClient) client, new unnamed.ConfigMessage3[] {basicCard},
                new unnamed.MediaSourceInfo(0), new unnamed.PlaybackOptions(0));
        browser.setMuted(false);
    }

    /**
     * A press held on an element of the page (the context menu's params say which): the context menu
     * helper of the contents shows its menu for it, as the engine asks it to (its native side keeps them).
     */
    public static void pressLong(WebContents contents, Object params) {
        Object helper = null;
        long newest = 0;
        for (Map.Entry<Long, Map<String, Object>> entry : NATIVES.entrySet()) {
            if (entry.getValue().get("contents") == contents && entry.getValue().get("helper") != null
                    && entry.getKey() > newest) {
                newest = entry.getKey();
                helper = entry.getValue().get("helper");
            }
        }
        if (helper != null) {
            put(newest, "params", params);
            callJavaOn(helper, "showContextMenu", params);
        }
    }
}
