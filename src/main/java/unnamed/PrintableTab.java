/*
 * A single class that plays several unrelated roles, chosen by constructor and by which method is
 * called. The roles are a reflective accessor for an array field, a print source for a browser
 * tab, a provider that builds a ClientComponent, an auth token fetcher and a task completion
 * listener. The three Object fields are reinterpreted by each role and cast to the types that role
 * expects. Calling a method belonging to another role fails with a ClassCastException.
 * mAuthenticator records the mode set by the constructor: 4 for field access, 5 for printing, 6
 * for the buffer form, or any value passed to the main constructor.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import com.browser.operb.R;
import com.google.android.gms.auth.TokenData;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import org.chromium.printing.Printable;

public class PrintableTab implements com.google.android.gms.tasks.OnCompleteListener, Provider4, Printable {

    public final Object mField;
    /**
     * Not final because the print-tab constructor and getPrintSession replace it after
     * construction.
     */
    public Object mFieldAccessor;
    public final Object mObjectReference;
    public int mAuthenticator;

    public PrintableTab(int authenticator,
                            Object objectReference, Object field, Object fieldAccessor) {
        mAuthenticator = authenticator;
        mObjectReference = objectReference;
        mField = field;
        mFieldAccessor = fieldAccessor;
    }

    /**
     * Stores the array class of fieldClass, for example String[].class for String, so that get
     * casts the field value to an array as appendToArray and prependToArray expect.
     */
    public PrintableTab(Object objectReference, Field field, Class<? extends Object> fieldClass) {
        this(4, objectReference, field,
                Array.newInstance(fieldClass, 0).getClass());
    }

    /**
     * The tab is held weakly. The share title becomes the fallback title, and the error message is
     * read through AppContextHolder's context rather than the passed one.
     */
    public PrintableTab(Context context, Tab app) {
        this(5, new WeakReference<>(app),
                context.getString(R.string.print_share_title), null);
        mFieldAccessor = AppContextHolder.context.getString(
                R.string.error_printing_failed);
    }

    public PrintableTab(ByteBuffer buffer, List list) {
        this(6, buffer, list, null);
    }

    /**
     * Prefers the live tab's title, then getUserAgent if the title is empty, and finally the
     * stored fallback when the tab is gone or both are empty.
     */
    @Override
    public final String getTitle() {
        Tab tab = (Tab) ((WeakReference<?>) mObjectReference).get();
        if (tab != null) {
            String title = tab.getTitle();
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            String url = tab.getUserAgent();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return (String) mField;
    }

    @Override
    public final String b() {
        return (String) mFieldAccessor;
    }

    /**
     * Printing is allowed only while the tab is still referenced, is not incognito, is not closed
     * and is not a native page.
     */
    @Override
    public final boolean c() {
        Tab tab = (Tab) ((WeakReference<?>) mObjectReference).get();
        if (tab == null) return false;
        if (tab.isIncognito()) return false;
        if (tab.isClosed2()) return false;
        if (tab.isNativePage()) return false;
        return true;
    }

    /**
     * Rechecks c() on each call. The tab's printing is prepared lazily on first use before the
     * request is delegated to its printable.
     */
    @Override
    public final boolean i(int pageIndex, int count) {
        Tab tab = (Tab) ((WeakReference<?>) mObjectReference).get();
        if (tab == null || !c()) return false;
        BrowserTab browserTab = (BrowserTab) tab.getSessionData();
        if (!browserTab.printingPrepared) {
            browserTab.preparePrinting(true);
        }
        return browserTab.printable.i(pageIndex, count);
    }

    /**
     * Returns null when there is no tab, no print manager, a closed, loading or native tab, or a
     * busy manager. Otherwise returns a one-element list holding a share action.
     */
    public static List singletonTabList(Tab tab) {
        if (tab == null) return null;
        PrintHandle pageRecord = PrintManager.getInstance();
        if (pageRecord == null || tab.isClosed2()
                || tab.isLoading() || tab.isNativePage()
                || ((PrintManager) pageRecord).busy) {
            return null;
        }
        return Collections.singletonList(new PrintShareAction(tab));
    }

    /**
     * Created lazily and cached in mFieldAccessor, so later calls return the same session.
     */
    public MessageFrame getPrintSession() {
        if (mFieldAccessor == null) {
            mFieldAccessor = new MessageFrame(this, new MessageHeader(this));
        }
        return (MessageFrame) mFieldAccessor;
    }

    @Override
    public final Object get() {
        // Mode 3 builds a component from two providers and a context. Every other mode takes the
        // reflective path, which only works when mField is a Field and mFieldAccessor is a Class.
        switch (mAuthenticator) {
            case 3: {
                Object config = ((Provider4) mObjectReference).get();
                ComponentScheduler scheduler = (ComponentScheduler) ((Provider4) mField).get();
                Context context = ((ContextProvider) (ValueProvider) mFieldAccessor).contextModule.context;
                ObjectUtils.requireNonNull(context);
                return new ClientComponent((ComponentConfig) config, scheduler, context);
            }
            default:
                try {
                    // Reads the field from mObjectReference and casts the value to the stored
                    // class. Any failure is wrapped in FieldAccessException.
                    return ((Class<?>) mFieldAccessor).cast(((Field) mField).get(mObjectReference));
                } catch (Exception e) {
                    throw new FieldAccessException(
                            String.format("Failed to get value of field %s of type %s on object of type %s",
                                    ((Field) mField).getName(),
                                    mObjectReference.getClass().getName(),
                                    ((Class<?>) mFieldAccessor).getName()),
                            e
                    );
                }
        }
    }

    /** The field's value, as get() reads it. */
    public final Object get2() {
        return get();
    }

    /**
     * Writes value into the field on mObjectReference. Any reflective failure, such as a type
     * mismatch or an access error, is wrapped in FieldAccessException.
     */
    public final void setValue(Object value) {
        try {
            ((Field) mField).set(mObjectReference, value);
        } catch (Exception e) {
            throw new FieldAccessException(
                    String.format("Failed to set value of field %s of type %s on object of type %s",
                            ((Field) mField).getName(),
                            mObjectReference.getClass().getName(),
                            ((Class<?>) mFieldAccessor).getName()),
                    e
            );
        }
    }

    /**
     * Builds a new array of the field's component type with the new elements after the old ones,
     * then writes it back. A null field counts as empty. Example: [a, b] plus [c] gives [a, b, c].
     */
    public final void appendToArray(List<?> elements) {
        Object[] currentElements = (Object[]) get();
        int currentElementsLen = currentElements == null ? 0 : currentElements.length;
        Object[] newElements = (Object[]) Array.newInstance(
                ((Field) mField).getType().getComponentType(),
                currentElementsLen + elements.size());
        if (currentElements != null) {
            System.arraycopy(currentElements, 0, newElements, 0, currentElements.length);
        }
        int i = currentElementsLen;
        Iterator<?> iterator = elements.iterator();
        while (iterator.hasNext()) {
            newElements[i] = iterator.next();
            i += 1;
        }
        setValue(newElements);
    }

    /**
     * Like appendToArray, but the existing elements are copied to offset elements.size() so the
     * new ones come first. Example: [a, b] plus [c] gives [c, a, b].
     */
    public final void prependToArray(Collection<?> elements) {
        Object[] currentElements = (Object[]) get();
        int currentElementsLen = currentElements == null ? 0 : currentElements.length;
        Object[] newElements = (Object[]) Array.newInstance(
                ((Field) mField).getType().getComponentType(),
                elements.size() + currentElementsLen);
        if (currentElements != null) {
            System.arraycopy(currentElements, 0, newElements, elements.size(), currentElements.length);
        }
        int i = 0;
        Iterator<?> iterator = elements.iterator();
        while (iterator.hasNext()) {
            newElements[i] = iterator.next();
            i += 1;
        }
        setValue(newElements);
    }

    /**
     * Reads the account, scope and extras from the three fields, asks the auth manager service for
     * a token bundle and converts it to TokenData.
     */
    public final TokenData fetchToken(IBinder binder)
            throws RemoteException, IOException, ConfigException2 {
        Account account = (Account) mObjectReference;
        String scope = (String) mField;
        Bundle extras = (Bundle) mFieldAccessor;
        AuthManagerService token;
        if (binder == null) {
            token = null;
        } else {
            // Uses the local implementation when the binder lives in this process, and otherwise
            // wraps it in a proxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
            token = iInterface instanceof AuthManagerService ? (AuthManagerService) iInterface : new AuthManagerServiceProxy(binder);
        }
        Bundle bundle = token.getToken(account, scope, extras);
        // A null reply becomes an IOException rather than a null result.
        if (bundle == null) {
            throw new IOException("Service call returned null");
        }
        return TokenDataBundles.fromBundle(bundle);
    }

    /**
     * Removes the request key under the pending map's lock, then cancels its scheduled future
     * without interrupting it if it is already running.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        RpcPendingMap mType = (RpcPendingMap) mObjectReference;
        String key = (String) mField;
        ScheduledFuture mFlags = (ScheduledFuture) mFieldAccessor;
        synchronized (mType.pending) {
            mType.pending.remove(key);
        }
        mFlags.cancel(false);
    }
}
