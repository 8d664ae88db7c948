/*
 * Holds one notification message; the table's id column is not kept.
 */
package database;

public class NotificationModel {

    public String message;
}
