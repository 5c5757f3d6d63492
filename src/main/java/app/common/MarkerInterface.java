/*
 * Empty interface declaring no members, so implementing it adds nothing.
 */
package app.common;

public interface MarkerInterface {
}
