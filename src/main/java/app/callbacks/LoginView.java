package app.callbacks;

/**
 * Marks the screen that a network callback casts back to; it declares no methods.
 */
public interface LoginView {
}
