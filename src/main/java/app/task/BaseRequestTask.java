/*
 * Holds the target ids, JSON payload and timestamp shared by request tasks. The targets are copied
 * into a new set, so later edits to the caller's set leave the task unchanged.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseRequestTask extends CallbackTask {
    protected final HashSet targets;
    protected final JSONObject payload;
    protected final long timestamp;

    public BaseRequestTask(CallbackTask.DataProvider provider, HashSet targets,
                           JSONObject payload, long timestamp) {
        super(provider);
        this.targets = new HashSet(targets);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
