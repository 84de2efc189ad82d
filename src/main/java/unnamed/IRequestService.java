/*
 * Binder interface with six remote calls. Each takes a string first and a result callback last,
 * and several also take a list or an int and a Bundle. Any of them can throw RemoteException when
 * the cross-process call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IRequestService extends IInterface {

    void fetchSuggestions(String query, ArrayList list, Bundle bundle, ListCallback callback) throws RemoteException;

    public void cancelRequest(String string, int n, ServiceCallback callback) throws RemoteException;

    public void queryItems(String string, int n, Bundle bundle, BundleCallback callback) throws RemoteException;

    public void registerListener(String string, ListenerCallback callback) throws RemoteException;

    public void loadPlaces(String string, ArrayList arrayList, Bundle bundle, ArrayBundleCallback callback) throws RemoteException;

    void loadFeed(String string, ArrayList list, Bundle bundle, RemoteIntegerCallback callback) throws RemoteException;
}
