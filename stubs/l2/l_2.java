// Stand-in for the ad SDK's video options: it serves no ad.
package l2;

public class l_2 {
    public static class a_2 {
        public l_2 a() {
            return new l_2();
        }
    }
}
