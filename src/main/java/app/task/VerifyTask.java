/*
 * Compares its payload with the provider's stored data in the background. When they differ, it
 * stores the payload and returns its string; otherwise it returns null. Back on the main thread, a
 * non-empty result goes to the update publisher of each targeted tracker.
 */
package app.task;

import android.text.TextUtils;

import app.registry.TrackerRegistry;
import app.tracker.Tracker;
import app.util.RequestValidator;

import java.util.HashSet;

import org.json.JSONObject;

public class VerifyTask extends BaseRequestTask {
    public VerifyTask(CallbackTask.DataProvider provider, HashSet targets, JSONObject payload, long timestamp) {
        super(provider, targets, payload, timestamp);
    }

    private void broadcast(String message) {
        TrackerRegistry registry = TrackerRegistry.getInstance();
        if (registry != null) {
            for (Tracker t : registry.getTrackers()) {
                if (targets.contains(t.getId())) {
                    t.getPublisher().publishUpdate(message, this.timestamp);
                }
            }
        }
    }

    @Override
    protected void dispatchResult(String message) {
        // A null result from an unchanged payload counts as empty, so nothing is broadcast. The
        // callback below still fires, so a queue waiting on it moves on.
        if (!TextUtils.isEmpty(message)) {
            broadcast(message);
        }
        super.dispatchResult(message);
    }

    @Override
    protected String doInBackground(Object... objects) {
        /* only broadcast when payload requires changes */
        if (RequestValidator.isEqual(this.payload, this.provider.getData())) {
            return null;
        } else {
            provider.setData(this.payload);
            return payload.toString();
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        dispatchResult((String)o);
    }
}
