// Stand-in for the ad SDK's ad request: it serves no ad.
package l2;

import android.os.Bundle;

public class d_2 {
    /** The request's parameters; none are set. */
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
