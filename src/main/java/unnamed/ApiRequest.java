/*
 * Holds one POST built by RequestBuilder and runs it on a three-thread pool. getAsJSONObject
 * queues a Task, and a worker fetches the body through HttpClient and parses it as JSON. The
 * worker then posts onResponse or onError to the main thread, so callbacks may touch views.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A form POST to the app's API. Requests wait for a worker in priority order.
 */
public class ApiRequest {
    /**
     * The pool has three fixed threads. Tasks wait in the priority queue only when all three are
     * busy, and the queue keeps no order among tasks of equal priority.
     */
    static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public final Map<String, String> headers;
    public final Map<String, String> bodyParameters;
    public final Priority priority;

    /**
     * Takes the builder's maps by reference, so later builder calls would also change this
     * request.
     */
    ApiRequest(RequestBuilder builder) {
        url = builder.url;
        headers = builder.headers;
        bodyParameters = builder.bodyParameters;
        priority = builder.priority;
    }

    public void getAsJSONObject(ResponseCallback callback) {
        // execute, not submit, puts the Task itself in the queue; submit would wrap it in a
        // FutureTask, which is not Comparable.
        EXECUTOR.execute(new Task(this, callback));
    }

    static class Task implements Runnable, Comparable<Task> {
        final ApiRequest request;
        final ResponseCallback callback;

        Task(ApiRequest request, ResponseCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public int compareTo(Task other) {
            // The comparison is reversed so that a Priority constant declared later sorts first.
            // For example, if HIGH is declared after MEDIUM, HIGH tasks leave the queue first.
            return other.request.priority.compareTo(request.priority);
        }

        @Override
        public void run() {
            String body = HttpClient.fetch(request);
            try {
                // A null body and any parse failure both end in onError, with the exception kept
                // as the cause.
                if (body == null) {
                    throw new IllegalStateException("no answer from " + request.url);
                }
                JSONObject response = new JSONObject(body);
                MAIN.post(() -> callback.onResponse(response));
            } catch (Exception e) {
                ApiError error = new ApiError(e.getMessage(), e);
                MAIN.post(() -> callback.onError(error));
            }
        }
    }

    public static class RequestBuilder {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        /**
         * Used when setPriority is never called.
         */
        Priority priority = Priority.MEDIUM;

        public RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public RequestBuilder addBodyParameter(String name, String value) {
            bodyParameters.put(name, value);
            return this;
        }

        public RequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
