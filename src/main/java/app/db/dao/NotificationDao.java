package app.db.dao;

/**
 * The database's DAO type; callers use the fields of NotificationDaoImpl directly.
 */
public interface NotificationDao {
}
