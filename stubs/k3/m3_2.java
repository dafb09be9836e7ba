// Stand-in for the ad SDK's native ad listener wrapper: it serves no ad, so the listener is never called.
package k3;

import n2.j_2;

public class m3_2 {
    public m3_2(j_2.b_2 listener) {
    }
}
