package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The absolute paths of the files the task queue is handling now (one task per file at a time). */
public final class PathRegistry {
    public final Set<String> activePaths = Collections.synchronizedSet(new HashSet<String>());
}
