/* Stand-in for JPush's NotificationMessage (not served by any registry here): one push notification. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    /** Id of the posted system notification; 0 until posted, unless set by the sender. */
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON extras sent with the notification. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId + ", notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
