/*
 * Rewrites a registrar's components so that every named component builds its instances through a
 * NamedComponentWrapper holding that name, while unnamed ones pass through unchanged and the
 * original order is kept.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class ComponentProcessor implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();

        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                NamedComponentWrapper wrapper = new NamedComponentWrapper(name, component);
                // withFactory yields a new component, so the loop variable is reassigned to make
                // the wrapped one the one that is added.
                component = component.withFactory(wrapper);
            }

            arrayList.add(component);
        }

        return arrayList;
    }
}
