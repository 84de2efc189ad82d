package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentProcessor implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> process(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();

        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedComponentWrapper wrapper = new NamedComponentWrapper(name, component);
                component = new Component<>(name, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, wrapper, component.publishedEvents);
            }

            arrayList.add(component);
        }

        return arrayList;
    }
}
