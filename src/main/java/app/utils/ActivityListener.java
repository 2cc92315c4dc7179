package app.utils;

/**
 * Marker type of the activity listeners; it declares no methods.
 */
public interface ActivityListener {
}
