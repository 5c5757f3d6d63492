package app.api;

/**
 * Declares no members; it exists only as a type marker.
 */
public interface TaggedInterface {
}
