// Stand-in for the hidden-address helper: the addresses stay hidden, so the text is returned as
// given and nothing is decoded.
package m4;

public class CipherHelper {
    public static String decrypt(String text) {
        return text;
    }
}
