/*
 * Listener that receives a single string message.
 */
package app.callbacks;

public interface MessageCallback {
	void onMessage(String str);
}
