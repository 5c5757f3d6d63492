/*
 * Declares an empty public class with no fields or methods.
 */
package app.data.holder;

public class Placeholder {
}
