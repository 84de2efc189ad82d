package com.opera.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.browser.operb.R;

import java.util.ArrayList;

import unnamed.ScrollHighlighter;
import unnamed.ScrollRestorer;
import unnamed.SettingsFragmentBase;
import unnamed.ao4;
import unnamed.bi4;
import unnamed.br3;
import unnamed.ey1;
import unnamed.g69;
import unnamed.op3;

/**
 * Base class for "new" settings fragments.
 */
public abstract class BaseSettingsNewFragment extends SettingsFragmentBase {

    /**
     * Each ViewBindingProperty constructor adds itself here; inflateContent inflates every entry.
     */
    public final ArrayList bindingProperties = new ArrayList<>();

    public ScrollHighlighter scroller;

    /**
     * The second argument is ignored; the base settings menu is always used.
     */
    public BaseSettingsNewFragment(int titleRes, Object ignored) {
        this(titleRes, R.menu.base_settings_menu);
    }

    public BaseSettingsNewFragment(int titleRes, int menuRes) {
        super(titleRes, menuRes);
    }

    @Override
    public void inflateContent(LayoutInflater inflater, ViewGroup group) {
        // Runs first, so an unsupported container throws before any binding is inflated.
        scroller = createScrollHelper(group);
        for (ViewBindingProperty bindingProperty : (ArrayList<ViewBindingProperty>) bindingProperties) {
            op3 owner = U0();
            bindingProperty.getClass();
            owner.b();
            owner.c.a(bindingProperty);
            // Always true here, so each binding's views are attached straight to the container.
            Boolean attachToRoot = bindingProperty.attachToRoot;
            bindingProperty.binding = (g69) bindingProperty.bindingFactory.i(inflater,
                    group, attachToRoot);
        }
    }

    @Override
    public void onCreateMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only search is handled; false leaves other items to default handling.
        if (item.getItemId() == R.id.search) {
            getSearchListener().onSearch();
            return true;

        }
        return false;
    }

    /**
     * Only a ScrollView or NestedScrollView container is accepted.
     */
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
        super.q1(view, savedInstanceState);

        // scroller is still null if inflateContent never ran.
        new ScrollRestorer(scroller != null ? scroller : null, this).start();
    }

    public abstract SearchListener getSearchListener();

    public final class ViewBindingProperty<VB extends g69> implements ey1 {
        public VB binding;

        public final br3<LayoutInflater, ViewGroup, Boolean, VB> bindingFactory;
        public final boolean attachToRoot;

        /**
         * Registers on construction, so properties must exist before inflateContent runs, for
         * example as field initialisers.
         */
        public ViewBindingProperty(br3 bindingFactory) {
            this.bindingFactory = bindingFactory;
            this.attachToRoot = true;

            bindingProperties.add(this);
        }

        /**
         * Valid only between inflation and e, which clears the binding; outside that window this
         * throws, naming the property.
         */
        public final Object getValue(Object thisRef, bi4 property) {
            BaseSettingsNewFragment fragment = (BaseSettingsNewFragment) thisRef;

            VB binding = this.binding;
            if (binding != null) {
                return binding;
            }
            throw new IllegalStateException((property.getName()
                    + " is only available during the Fragment view's lifecycle.").toString());
        }

        @Override
        public final void e(ao4 host) {
            host.z0().c(this);
            binding = null;
        }
    }

    public interface SearchListener {
        void onSearch();
    }
}
