// Stand-in for the ad SDK's ad request (the gms AdRequest under another name, Builder included):
// it serves no ad.
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
}
