package unnamed;

/**
 * What a ClassRegistry hands out for a message class it supports: that class's message info.
 * No caller reads a member of it yet.
 */
public interface ResolvedClass {
}
