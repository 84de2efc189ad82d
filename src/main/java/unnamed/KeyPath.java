package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of names into an animation's content tree (a layer, a group, a shape ...), used to find
 * the content a value callback applies to. "*" matches one name at its depth, "**" any number of
 * names. Content that matches the whole path is set as resolvedElement on a copy.
 */
public final class KeyPath {
    public final List<String> keys;
    /** The content the path resolved to, or null while it is still a partial path. */
    public Object resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    /** A copy of the path (and of its resolved element), to add a name to. */
    public KeyPath(KeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    /** Whether content named key, at depth in the tree, can be on this path. */
    public boolean matches(int depth, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        return keyAtDepth.equals(key) || keyAtDepth.equals("**") || keyAtDepth.equals("*");
    }

    /** Whether content named key, at depth, is at the end of this path. */
    public boolean fullyResolves(int depth, String key) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean lastDepth = depth == keys.size() - 1;
        String keyAtDepth = keys.get(depth);
        if (!keyAtDepth.equals("**")) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*");
            return matches && (lastDepth || (depth == keys.size() - 2 && endsWithGlobstar()));
        }
        // A "**" whose next name matches here: resolved when that next name is the last one (or is
        // followed only by a trailing "**").
        if (!lastDepth && keys.get(depth + 1).equals(key)) {
            return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
        }
        if (lastDepth) {
            return true;
        }
        if (depth + 1 < keys.size() - 1) {
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    /** How many names of the path content named key, at depth, uses up for its children (0, 1 or 2). */
    public int depthIncrement(int depth, String key) {
        if ("__container".equals(key)) {
            return 0;
        }
        if (!keys.get(depth).equals("**")) {
            return 1;
        }
        if (depth == keys.size() - 1) {
            return 0;
        }
        // A "**" followed by this very name: both are used up.
        return keys.get(depth + 1).equals(key) ? 2 : 0;
    }

    /** Whether the children of content named key, at depth, can still be on this path. */
    public boolean shouldDescend(int depth, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        return depth < keys.size() - 1 || keys.get(depth).equals("**");
    }

    private boolean endsWithGlobstar() {
        return keys.get(keys.size() - 1).equals("**");
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + ",resolved=" + (resolvedElement != null) + '}';
    }
}
