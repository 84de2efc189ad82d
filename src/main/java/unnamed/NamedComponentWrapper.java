package unnamed;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps a named component's factory so that each instance it creates is built inside a trace
 * section carrying the component's name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NamedComponentWrapper implements ComponentFactory {
    public final String name;
    public final Component component;

    public NamedComponentWrapper(String name, Component component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Trace.beginSection(this.name);
        try {
            return this.component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
