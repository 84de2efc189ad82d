/*
 * Concrete server bundle that fixes the parent's type parameters to itself for child bundles and
 * to Technology for its technologies, so nested bundles have the same type.
 */
package bridavex.com.clientapisdk.servers.entities;

import java.util.List;

public final class ServerBundle extends AbstractServerBundle<ServerBundle, Technology> {
    /**
     * Passes children before description to the parent constructor, whose parameter order differs
     * from this one's; keep both orders in mind when adding fields.
     */
    public ServerBundle(Integer id, String name, String code, String description, List<ServerBundle> children, List<Technology> technologies, Boolean enabled) {
        super(id, name, code, children, description, technologies, enabled);
    }

    public ServerBundle(Integer id, String name, String code, String description, List<ServerBundle> children, List<Technology> technologies) {
        this(id, name, code, description, children, technologies, null);
    }

    public ServerBundle(Integer id, String name, String code, String description, List<ServerBundle> children) {
        this(id, name, code, description, children, null);
    }

    public ServerBundle(Integer id, String name, String code, String description) {
        this(id, name, code, description, null);
    }

    public ServerBundle(Integer id, String name, String code) {
        this(id, name, code, null);
    }

    public ServerBundle(Integer id, String name) {
        this(id, name, null);
    }

    public ServerBundle(Integer id) {
        this(id, null);
    }

    /**
     * Every field starts as null through the constructor chain.
     */
    public ServerBundle() {
        this(null);
    }
}
