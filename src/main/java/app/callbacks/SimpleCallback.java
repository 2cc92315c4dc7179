/*
 * Marker interface with no methods, so implementing it adds no code.
 */
package app.callbacks;

public interface SimpleCallback {
}
