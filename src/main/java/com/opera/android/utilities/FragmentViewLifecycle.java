/*
 * Property delegate that builds a value with the producer on first access while the fragment's
 * view lifecycle is alive, then caches it. The first access also registers this object on the view
 * lifecycle. onDestroy clears the cache, unregisters, and forgets the fragment, so the next view
 * gets a fresh value.
 */
package com.opera.android.utilities;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KProperty;
import unnamed.Producer;
import unnamed.SitesListener;

/** Caches a value for the lifetime of a Fragment's view and clears it when that view
 is destroyed. */
public final class FragmentViewLifecycle<T> implements SitesListener {
    public final Producer<? extends T> provider;
    public T cachedValue;
    public Fragment fragment;

    public FragmentViewLifecycle(Producer<? extends T> provider) {
        this.provider = provider;
    }

    /** The same, for a provider given as a plain Function0 (SettingsSearchFragment's initializer). */
    public FragmentViewLifecycle(kotlin.jvm.functions.Function0<? extends T> provider) {
        this((Producer<T>) provider::invoke);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        cachedValue = null;
        if (fragment != null) {
            fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
        }
        fragment = null;
    }

    public final T getValue(Fragment fragment, KProperty<?> property) {
        // A null from the producer is never cached, so in that case the producer runs again on
        // every access.
        if (cachedValue != null) {
            return cachedValue;
        }
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            // Only one fragment is tracked; the observer is added once per view lifecycle until
            // onDestroy resets this field.
            if (this.fragment == null) {
                this.fragment = fragment;
                lifecycle.addObserver(this);
            }
            // Every state other than DESTROYED is at least INITIALIZED, so this test passes
            // whenever the one above did.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                return cachedValue = provider.invoke();
            }
        }
        // Reached when the view lifecycle is destroyed; the message names the property being read.
        throw new IllegalStateException(
                property.getName() + " is only available during the Fragment view's lifecycle.");
    }
}
