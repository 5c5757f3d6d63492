/*
 * Generic interface with no members; WeakHolder implements it.
 */
package app.common;

public interface WeakRefHolder<V> {
}
