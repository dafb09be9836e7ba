// Stand-in for the ad SDK's ad loader parameters: it serves no ad.
package k3;

public class g9 {
}
