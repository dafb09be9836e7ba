// Stand-in for the ad SDK's native ad: it serves no ad, so none is ever made.
package n2;

import l2.k_2;

public abstract class j_2 {
    /** The advertiser. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The price. */
    public abstract String e();

    /** The star rating. */
    public abstract Double f();

    /** The store. */
    public abstract String g();

    public abstract k_2 h();

    /** Told when a native ad has loaded. */
    public interface b_2 {
        void a(j_2 ad);
    }
}
