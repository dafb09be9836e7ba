// Stand-in for the ad SDK's video controller: it serves no ad, so none is ever made.
package l2;

public abstract class k_2 {
    /** Whether the ad has video content. */
    public abstract boolean a();

    public abstract void a(a_2 callbacks);

    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
