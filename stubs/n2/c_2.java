// Stand-in for the ad SDK's native ad options: it serves no ad.
package n2;

import l2.l_2;

public class c_2 {
    public static class a_2 {
        /** The video options. */
        public l_2 e;

        public c_2 a() {
            return new c_2();
        }
    }
}
