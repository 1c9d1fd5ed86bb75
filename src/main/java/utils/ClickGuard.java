package utils;

/**
 * The time of the last accepted click, shared by the click handlers that ignore a second tap
 * within their interval. Callers read and write it while holding the lock on this class.
 */
public final class ClickGuard {
    public static long lastClickTime;
}
