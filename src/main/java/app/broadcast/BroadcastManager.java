/*
 * Keeps one process-wide broadcast registry, created lazily from the application context, with
 * receiver and action maps and a queue of pending broadcasts. A Handler bound to the main looper
 * drains that queue when it gets a message whose what is 1, so delivery runs on the main thread.
 * The receivers map doubles as the lock for itself and for the queue.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.w_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class BroadcastManager {
    private final Context appContext;
    private final Handler handler;
    /**
     * The receivers keyed by BroadcastReceiver
     */
    private final HashMap receivers = new HashMap();
    private final HashMap actionReceivers = new HashMap();
    private final ArrayList pendingBroadcasts = new ArrayList();

    // The singleton instance:
    private static BroadcastManager instance;

    /**
     * Guards the lazy creation of instance, so concurrent first calls build only one manager.
     */
    private static final Object instanceLock = new Object();

    /**
     * Only the first call's context is used, and it must be non-null there; later calls return the
     * existing instance and ignore their argument.
     */
    public static BroadcastManager getInstance(Context context) {
        BroadcastManager result;
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new BroadcastManager(context.getApplicationContext());
            }
            result = instance;
        }
        return result;
    }

    private BroadcastManager(Context context) {
        // Holding the application context rather than the caller's keeps the singleton from
        // pinning an Activity.
        appContext = context;
        handler = new Handler(context.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Messages other than 1 fall through to Handler's default handling.
                if (msg.what != 1) {
                    super.handleMessage(msg);
                    return;
                }
                deliverPending();
            }
        };
    }

    /**
     * Copies the queue into an array and empties it while holding the receivers lock, so
     * broadcasts queued after that point wait for a later run; an empty queue returns at once.
     */
    void deliverPending() {
        int size;
        PendingBroadcast[] broadcasts;
        do {
            synchronized (receivers) {
                size = pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                broadcasts = new PendingBroadcast[size];
                pendingBroadcasts.toArray(broadcasts);
                pendingBroadcasts.clear();
            }
        } while (size <= 0);
        PendingBroadcast pbr = broadcasts[0];
        throw null;
    }

    @SuppressWarnings("unchecked")
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // remove yields null for a receiver that was never registered, which makes the call a
            // no-op.
            ArrayList remove = (ArrayList) receivers.remove(receiver);
            if (remove != null) {
                int lastIdx = remove.size() - 1;
                if (lastIdx >= 0) {
                    w_2.a(remove.get(lastIdx));
                    throw null;
                }
            }
        }
    }

    private static abstract class PendingBroadcast {}
}
