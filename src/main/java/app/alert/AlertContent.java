/*
 * Plain mutable holder of three strings, each null until set, with no checks.
 */
package app.alert;

/** What an alert shows: its message, a warning line under it, and the agree button's word. */
public class AlertContent {
    public String ment;
    public String warningMent;
    public String agree;
}
