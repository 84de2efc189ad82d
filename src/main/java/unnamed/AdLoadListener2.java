package unnamed;

import android.os.RemoteException;

import com.opera.android.browser.BrowserUtils;

/**
 * Field meanings depend on the constructor used, and each method casts them to its own types. Call
 * only the methods that match how the instance was built.
 */
public class AdLoadListener2 implements lw6, d55 {
    public final Object mListener;
    public Object mParams;
    public Object mValue;

    public AdLoadListener2(Object obj, Object obj2, Object obj3) {
        this.mListener = obj;
        this.mValue = obj2;
        this.mParams = obj3;
    }

    /**
     * mParams ends up holding value. mValue stays null.
     */
    public AdLoadListener2(cn7 value) {
        this.mListener = new nv4<>();
        this.mParams = null;
        this.mParams = value;
    }

    public AdLoadListener2(iwb iwb, yvb callback, wub wub) {
        this.mParams = iwb;
        this.mListener = callback;
        this.mValue = wub;
    }

    /**
     * mListener holds the string and mValue its editable form.
     */
    public AdLoadListener2(String str) {
        this.mListener = str;
        this.mValue = BrowserUtils.getEditableString(str);
        this.mParams = null;
    }

    /**
     * Forwards the error. A RemoteException is logged, not thrown.
     */
    @Override
    public final void a(k8 error) {
        try {
            ((yvb) this.mListener).b(error.a());
        } catch (RemoteException e) {
            e1c.d("", e);
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        jhb client = (jhb) this.mListener;
        tz0.d messageListener = (tz0.d) this.mValue;
        String namespace = (String) this.mParams;
        com.google.android.gms.common.internal.BaseGmsClient connection = (mcd) obj;
        og8 taskSource = (og8) obj2;
        ze6.k("Not active connection", client.f != 1);
        // The namespace is sent only when a message listener is present. The task source is always
        // completed with null.
        if (messageListener != null) {
            ((neb) connection.getService()).e3(namespace);
        }
        taskSource.b(null);
    }

    public Object getResult(nv4 frameInfo) {
        return this.mParams;
    }

    /**
     * Overwrites the single shared nv4 on every call, then returns getResult, which here yields
     * mParams. Needs a constructor that created the nv4.
     */
    public final Object populate(float f, float f2, Object obj, Object obj2, float f3, float f4, float f5) {
        nv4 frameInfo = (nv4) this.mListener;
        frameInfo.a = f;
        frameInfo.b = f2;
        frameInfo.c = obj;
        frameInfo.d = obj2;
        frameInfo.e = f3;
        frameInfo.f = f4;
        frameInfo.g = f5;
        return getResult(frameInfo);
    }

    @Override
    public final Object onSuccess_2(Object obj) {
        t55 loadedAd = (t55) obj;
        // A null ad triggers the failure callback and returns null.
        if (loadedAd == null) {
            e1c.e("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((yvb) this.mListener).a("Adapter returned null.");
            } catch (RemoteException e) {
                e1c.d("", e);
            }
            return null;
        }
        try {
            ((iwb) this.mParams).c = loadedAd;
            ((yvb) this.mListener).x();
        } catch (RemoteException e2) {
            e1c.d("", e2);
        }
        return new jwb((wub) this.mValue);
    }

    public AdLoadListener2() {
        this.mListener = new nv4<>();
        this.mParams = null;
    }
}
