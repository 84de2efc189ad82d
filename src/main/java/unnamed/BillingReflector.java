/*
 * Queries in-app purchases through classes and methods resolved by reflection and passed to the
 * constructor. queryPurchases chains four reflective calls, each made on the previous result, and
 * returns null as soon as any step gives null. It also returns null when Logger3 blocks this
 * instance, or when a call throws, in which case the throwable is reported to Logger3.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingReflector {
    public static BillingReflector instance;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Method getServiceMethod;
    public final Method purchasesMethod;
    public final Class<?> serviceClass;
    public final Class<?> stubClass;
    public final Method queryMethod;
    public final Method responseMethod;

    public BillingReflector(Class<?> serviceClass, Class<?> stubClass, Method getServiceMethod, Method queryMethod, Method purchasesMethod, Method responseMethod) {
        this.serviceClass = serviceClass;
        this.stubClass = stubClass;
        this.getServiceMethod = getServiceMethod;
        this.queryMethod = queryMethod;
        this.purchasesMethod = purchasesMethod;
        this.responseMethod = responseMethod;
    }

    /**
     * Order of calls: the static service getter on serviceClass, the query method with "inapp",
     * the purchases method with list, then the response method on that result; the last three are
     * invoked through stubClass.
     */
    public final Object queryPurchases(ArrayList list) {
        Class<?> stubClass = this.stubClass;
        if (Logger3.isBlocked(this)) {
            return null;
        }
        try {
            int initMarker = ReflectionHelper.initMarker;
            Object service = ReflectionHelper.invoke(this.serviceClass, null, this.getServiceMethod);
            if (service == null) {
                return null;
            }
            Object queryResult = ReflectionHelper.invoke(stubClass, service, this.queryMethod, "inapp");
            if (queryResult == null) {
                return null;
            }
            Object purchasesResult = ReflectionHelper.invoke(stubClass, queryResult, this.purchasesMethod, list);
            return purchasesResult != null ? ReflectionHelper.invoke(stubClass, purchasesResult, this.responseMethod) : null;
        } catch (Throwable throwable) {
            // Any Throwable, including errors raised inside the reflected calls, ends in a report
            // and a null result.
            Logger3.report(this, throwable);
            return null;
        }
    }
}
