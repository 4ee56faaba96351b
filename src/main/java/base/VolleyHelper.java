/*
 * Keeps one lazily created Volley queue for the process, which every request shares.
 */
package base;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds one request queue shared by the whole app.
 */
public class VolleyHelper {

    public static class RequestQueueProvider {
        private static RequestQueueProvider instance;
        private final RequestQueue requestQueue;

        private RequestQueueProvider(Context context) {
            // Built on the application context, so the queue doesn't hold on to the activity that
            // first asked for it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        /**
         * Synchronized so two threads cannot build two queues; once the queue exists, the context
         * passed to later calls is ignored.
         */
        public static synchronized RequestQueueProvider getInstance(Context context) {
            if (instance == null) {
                instance = new RequestQueueProvider(context);
            }
            return instance;
        }

        public <T> void addToRequestQueue(Request<T> request) {
            requestQueue.add(request);
        }
    }
}
