/*
 * An AsyncTask that reports to one optional callback from onPostExecute, which runs on the main
 * thread, once its background work finishes. The data provider lets subclasses read and replace a
 * shared JSON object. executeOn runs the task on a caller-supplied executor instead of the default
 * one.
 */
package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class CallbackTask extends AsyncTask {
    protected final DataProvider provider;
    private TaskCallback callback;

    public CallbackTask(DataProvider provider) {
        this.provider = provider;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    protected void dispatchResult(String message) {
        if (callback != null) {
            callback.onTaskFinished(this);
        }
    }

    public void executeOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object o) {
        dispatchResult((String)o);
    }

    public interface DataProvider {
        JSONObject getData();
        void setData(JSONObject data);
    }

    public interface TaskCallback {
        void onTaskFinished(CallbackTask task);
    }
}
