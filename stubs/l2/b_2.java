// Stand-in for the ad SDK's ad listener: it serves no ad, so only a(int) ("no fill") is ever called.
package l2;

public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load with the given error code. */
    public void a(int errorCode) {
    }

    /** The user left the app from the ad. */
    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    /** The ad was opened. */
    public void e() {
    }
}
