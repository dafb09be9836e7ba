// Stand-in for the ad SDK's ad loader: it serves no ad.
package l2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private final Loader loader;

    public c_2(Context context, Loader loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        loader.a(request.a);
    }

    /**
     * Answers every load request with "no fill" (error 3), posted to the main looper, to the
     * listener it holds when the answer runs. Showing does nothing.
     */
    public static class Loader implements Runnable {
        public b_2 listener;

        public void a(Bundle request) {
            new Handler(Looper.getMainLooper()).post(this);
        }

        public void c() {
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.a(3);
            }
        }
    }
}
