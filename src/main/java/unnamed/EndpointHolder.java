package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds endpoints by position (TaggedCallback2.apply: the endpoint at the given index). */
public final class EndpointHolder {
    public final List<Endpoint> endpoints = new ArrayList<>();
}
