/*
 * Holds one of three unrelated field sets in four untyped fields, chosen by the constructor used.
 * The no-argument form sets up a dependency graph that visitDependencies walks depth-first. The
 * GoogleApi form feeds accept, which sends an account, a fixed OAuth scope and a bundle to a
 * remote service over Binder. Each method casts the fields to the types that only its matching
 * constructor stores, so calling it on an object built another way throws ClassCastException.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;

public final class AccountRequest implements ServiceListener {
   public final Object graphSource;
   public final Object dependencyMap;
   public final Object scopeOrAccount;
   public final Cloneable extras;

   public AccountRequest() {
      this.graphSource = new androidx.core.util.Pools.SimplePool(10);
      this.dependencyMap = new IndexedMap();
      this.scopeOrAccount = new ArrayList();
      this.extras = new HashSet();
   }

   public AccountRequest(String graphSource, String dependencyMap, String scopeOrAccount) {
      this.extras = null;
      this.graphSource = graphSource;
      this.dependencyMap = dependencyMap;
      this.scopeOrAccount = scopeOrAccount;
   }

   public AccountRequest(com.google.android.gms.common.api.GoogleApi client, Account account, Bundle bundle) {
      this.graphSource = client;
      this.dependencyMap = account;
      this.scopeOrAccount = "oauth2:profile email https://www.googleapis.com/auth/plus.login";
      this.extras = bundle;
   }

   /**
    * Post-order walk: a node joins visited only after all its dependencies, so visited ends in
    * dependency-first order. For example, A→B→C yields [C, B, A]. visiting holds the current path,
    * and meeting a node already on it throws; that happens if C also depends on A.
    */
   public final void visitDependencies(Object node, ArrayList visited, HashSet visiting) {
      if (!visited.contains(node)) {
         if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            visiting.add(node);
            ArrayList dependencies = (ArrayList)((IndexedMap)this.dependencyMap).get(node);
            if (dependencies != null) {
               int i = 0;

               for(int size = dependencies.size(); i < size; ++i) {
                  Object dependency = dependencies.get(i);
                  this.visitDependencies(dependency, visited, visiting);
               }
            }

            // The node leaves the path before it is marked visited, so a node shared by two
            // branches is skipped by the visited check instead of being reported as a cycle.
            visiting.remove(node);
            visited.add(node);
         }
      }
   }

   @Override
   public final void accept(Object client, Object result) throws RemoteException {
      Account account = (Account)this.dependencyMap;
      String scope = (String)this.scopeOrAccount;
      Bundle bundle = (Bundle)this.extras;
      com.google.android.gms.common.internal.BaseGmsClient apiClient = (com.google.android.gms.common.internal.BaseGmsClient)client;
      com.google.android.gms.tasks.TaskCompletionSource completion = (com.google.android.gms.tasks.TaskCompletionSource)result;
      RemoteServiceProxy service = (AuthServiceProxy)apiClient.getService();
      ServiceHolder callback = new ServiceHolder(completion);
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(service.descriptor);
      int marker = ParcelHelper.MARKER;
      data.writeStrongBinder(callback);
      ParcelHelper.writeParcelable(data, account);
      data.writeString(scope);
      ParcelHelper.writeParcelable(data, bundle);
      Parcel reply = Parcel.obtain();

      try {
         // Transaction code 1 with flags 0 is a synchronous call. readException rethrows any
         // exception the service wrote into the reply, and the finally block recycles both parcels
         // either way.
         service.remote.transact(1, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }

   }
}
