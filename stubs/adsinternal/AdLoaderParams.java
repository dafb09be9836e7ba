// Stand-in for the ad SDK's ad loader parameters (k3.g9 under another name): it serves no ad.
package adsinternal;

import k3.g9;

public class AdLoaderParams extends g9 {
}
