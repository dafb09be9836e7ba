// Stand-in for the ad SDK's ad listener wrapper: it serves no ad.
package k3;

import l2.b_2;

public class r02 {
    final b_2 listener;

    public r02(b_2 listener) {
        this.listener = listener;
    }
}
