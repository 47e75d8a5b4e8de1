// Stand-in for the Once library (jonathanfinerty.once), which no registry serves: only the members
// the app calls. Records when a tag was marked done, kept in SharedPreferences once initialise(Context)
// has been called (in memory until then), and answers "done" / "done within a time span" from them.
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class Once {

    /** Scope value for "done at any time since the app was installed". */
    public static final int THIS_APP_INSTALL = 0;
    /** Scope value for "done since this process started". */
    public static final int THIS_APP_SESSION = 2;

    private static final String PREFS = "jonathanfinerty.once.records";

    private static SharedPreferences prefs;
    /** Last time (ms) each tag was marked done; mirrors prefs. */
    private static final Map<String, Long> lastDone = new HashMap<>();
    /** Tags marked done since this process started. */
    private static final Set<String> session = new HashSet<>();

    private Once() {
    }

    /** Loads the records kept by earlier runs; call once at app start. */
    public static synchronized void initialise(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getValue() instanceof Long && !lastDone.containsKey(e.getKey())) {
                lastDone.put(e.getKey(), (Long) e.getValue());
            }
        }
    }

    /** Records that the tag was done now. */
    public static synchronized void markDone(String tag) {
        long now = System.currentTimeMillis();
        lastDone.put(tag, now);
        session.add(tag);
        if (prefs != null) {
            prefs.edit().putLong(tag, now).apply();
        }
    }

    /** True if the tag was marked done within the scope: THIS_APP_SESSION, else since install. */
    public static synchronized boolean beenDone(int scope, String tag) {
        if (scope == THIS_APP_SESSION) {
            return session.contains(tag);
        }
        return lastDone.containsKey(tag);
    }

    /** True if the tag was marked done within the last timeSpanMillis milliseconds. */
    public static synchronized boolean beenDone(long timeSpanMillis, String tag) {
        Long when = lastDone.get(tag);
        return when != null && System.currentTimeMillis() - when <= timeSpanMillis;
    }

    /** True if the tag was marked done within the last amount of timeUnit. */
    public static boolean beenDone(TimeUnit timeUnit, long amount, String tag) {
        return beenDone(timeUnit.toMillis(amount), tag);
    }
}
