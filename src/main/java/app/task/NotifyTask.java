/*
 * Turns its payload into a string in the background. Back on the main thread, it sends that string
 * with the task's timestamp to the state publisher of every registered tracker whose id is in the
 * target set. It then lets the base class notify the callback.
 */
package app.task;

import app.registry.TrackerRegistry;
import app.tracker.Tracker;

import java.util.HashSet;

import org.json.JSONObject;

public class NotifyTask extends BaseRequestTask {
    public NotifyTask(CallbackTask.DataProvider provider, HashSet targets, JSONObject payload, long timestamp) {
        super(provider, targets, payload, timestamp);
    }

    private void broadcast(String message) {
        TrackerRegistry registry = TrackerRegistry.getInstance();
        if (registry != null) {
            for (Tracker t : registry.getTrackers()) {
                if (targets.contains(t.getId())) {
                    t.getPublisher().publishState(message, this.timestamp);
                }
            }
        }
    }

    @Override
    protected void dispatchResult(String message) {
        // Broadcasting first means trackers get the message before the callback runs, so a queue
        // waiting on that callback starts its next task only afterwards.
        broadcast(message);
        super.dispatchResult(message);
    }

    @Override
    protected String doInBackground(Object... objects) {
        return payload.toString();
    }

    @Override
    protected void onPostExecute(Object o) {
        dispatchResult((String)o);
    }
}
