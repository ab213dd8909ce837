/*
 * Maps names of call-notification strings and one status-bar overflow string to integer resource
 * identifiers.
 */
package androidx.core;

public final class R$string {
    /**
     * Each field is static but not final, so its value is not a compile-time constant and any code
     * may reassign it.
     */
    public static int call_notification_answer_action = 0x7f13002e;
    public static int call_notification_answer_video_action = 0x7f13002f;
    public static int call_notification_decline_action = 0x7f130030;
    public static int call_notification_hang_up_action = 0x7f130031;
    public static int call_notification_incoming_text = 0x7f130032;
    public static int call_notification_ongoing_text = 0x7f130033;
    public static int call_notification_screening_text = 0x7f130034;
    public static int status_bar_notification_info_overflow = 0x7f1303e1;
}
