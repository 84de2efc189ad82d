/*
 * Builds settings screens from ViewBindingProperty entries: each property registers itself in
 * bindingProperties when constructed, and inflateContainer runs onCreateView, which wraps the
 * container in a ScrollHighlighter and inflates every registered binding into it. Each property
 * observes the view lifecycle and drops its binding on destroy, so getValue works only while the
 * view exists. onViewCreated then starts a ScrollRestorer with the scroll helper, and onCreate
 * reads the switch-toolbar flag from the arguments.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;

import java.util.ArrayList;

import unnamed.NamedEntity;
import unnamed.ScrollHighlighter;
import unnamed.ScrollRestorer;
import unnamed.TriFunction;

/**
 * Base class for "new" settings fragments.
 */
public abstract class BaseSettingsNewFragment extends BaseBrowserFragment {

    /**
     * Each ViewBindingProperty constructor adds itself here; onCreateView inflates every entry.
     */
    public final ArrayList bindingProperties = new ArrayList<>();

    /**
     * Set in onCreateView from the container; null before that.
     */
    public ScrollHighlighter scroller;

    /** Read from the arguments when the fragment is created. */
    public final ToolbarOptions toolbarOptions = new ToolbarOptions();

    /**
     * The second argument is ignored; the default settings menu is used.
     */
    public BaseSettingsNewFragment(int titleRes, Object ignored) {
        this(titleRes, R.menu.base_settings_menu);
    }

    public BaseSettingsNewFragment(int titleRes, int menuRes) {
        super(titleRes, menuRes);
        config.containerRes = 2; // the scrolling container (ContainerStyles), as createScrollHelper accepts
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // No arguments or no such key leaves useSwitchToolbar false; it is set before
        // super.onCreate runs.
        toolbarOptions.useSwitchToolbar = arguments != null
                && arguments.getBoolean("EXTRA_USE_SWITCH_TOOLBAR", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // Replaces the inherited inflation; super is not called.
        onCreateView(inflater, container);
    }

    public void onCreateView(LayoutInflater inflater, ViewGroup group) {
        // Throws IllegalArgumentException for a container that is neither ScrollView nor
        // NestedScrollView, before any binding is inflated.
        scroller = createScrollHelper(group);
        for (ViewBindingProperty bindingProperty : (ArrayList<ViewBindingProperty>) bindingProperties) {
            // Registering on the view lifecycle rather than the fragment's clears each binding
            // when its view is destroyed, and this loop registers it again for the next view;
            // bindings inflate in the order their properties were built.
            getViewLifecycleOwner().getLifecycle().addObserver(bindingProperty);
            Boolean attachToRoot = bindingProperty.attachToRoot;
            // attachToRoot is set to true in the constructor, so every binding is inflated into
            // group.
            bindingProperty.binding = bindingProperty.bindingFactory.apply(inflater,
                    group, attachToRoot);
        }
    }

    @Override
    public void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the search item is handled; other clicks return false.
        if (item.getItemId() == R.id.search) {
            getSearchListener().onSearch();
            return true;

        }
        return false;
    }

    public ScrollHighlighter createScrollHelper(ViewGroup view) {
        if (view instanceof ScrollView) {
            return new ScrollHighlighter((ScrollView) view);
        }
        if (view instanceof NestedScrollView) {
            return new ScrollHighlighter((NestedScrollView) view, null);
        }
        throw new IllegalArgumentException("Unexpected container type.");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started anew for every created view, with the helper from onCreateView.
        new ScrollRestorer(scroller != null ? scroller : null, this).start();
    }

    public abstract SearchListener getSearchListener();

    public final class ViewBindingProperty<VB> implements DefaultLifecycleObserver {
        public VB binding;

        public final TriFunction<LayoutInflater, ViewGroup, Boolean, VB> bindingFactory;
        public final boolean attachToRoot;

        /**
         * A property must be constructed before onCreateView runs, or it is never inflated.
         */
        public ViewBindingProperty(TriFunction bindingFactory) {
            this.bindingFactory = bindingFactory;
            this.attachToRoot = true;

            bindingProperties.add(this);
        }

        /**
         * Valid only between inflation and onDestroy, which clears the binding; outside that window this
         * throws, naming the property.
         */
        public final Object getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
            // The cast throws ClassCastException unless thisRef is a BaseSettingsNewFragment; the
            // fragment itself is not used.
            BaseSettingsNewFragment fragment = (BaseSettingsNewFragment) thisRef;

            VB binding = this.binding;
            if (binding != null) {
                return binding;
            }
            throw new IllegalStateException((property.getName()
                    + " is only available during the Fragment view's lifecycle.").toString());
        }

        /** The same, for a property named by the app's own property reference. */
        public final Object getValue(Object thisRef, unnamed.NamedEntity<?> property) {
            VB binding = this.binding;
            if (binding != null) {
                return binding;
            }
            throw new IllegalStateException((property.getName()
                    + " is only available during the Fragment view's lifecycle.").toString());
        }

        @Override
        public final void onDestroy(LifecycleOwner host) {
            // Leaves the destroyed view lifecycle; onCreateView registers it again on the next
            // view.
            host.getLifecycle().removeObserver(this);
            binding = null;
        }
    }

    /** useSwitchToolbar: the screen's main switch sits in the toolbar instead of a header. */
    public static final class ToolbarOptions {
        public boolean useSwitchToolbar;
    }

    public interface SearchListener {
        void onSearch();
    }
}
