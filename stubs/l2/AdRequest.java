// Stand-in for the ad SDK's ad request (l2.d_2 under another name): it serves no ad.
package l2;

public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
