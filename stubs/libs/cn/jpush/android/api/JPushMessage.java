/* Stand-in for JPush's JPushMessage (not served by any registry here): the result of an alias operation. */
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int errorCode;
    public int sequence;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
