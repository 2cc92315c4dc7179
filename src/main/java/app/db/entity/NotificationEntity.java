/*
 * Plain holder for a notification row; id stays 0 until it is set, for example from a cursor.
 */
package app.db.entity;

public class NotificationEntity {

	public int id;

    public String title;

    public String message;


	public NotificationEntity(String title, String message) {
		this.title = title;
		this.message = message;
	}
}
