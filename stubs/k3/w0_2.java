// Stand-in for the ad SDK's native ad options wrapper: it serves no ad, so the options are not kept.
package k3;

import n2.c_2;

public class w0_2 {
    public w0_2(c_2 options) {
    }
}
