/*
 * Stand-in for the Umeng analytics SDK, which no registry serves: it records the events that the
 * app reports, in memory, instead of sending them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    /** One reported event: its id and its values. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> values;

        Event(String id, Map<String, Object> values) {
            this.id = id;
            this.values = values;
        }

        @Override
        public String toString() {
            return id + values;
        }
    }

    /** Every event reported since the process started (or since clear()). */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        events.add(new Event(eventId, new HashMap<>(values)));
    }

    /** Called as the app's process is about to end. */
    public static void onKillProcess(Context context) {
        events.add(new Event("kill_process", new HashMap<>()));
    }

    public static void clear() {
        events.clear();
    }
}
