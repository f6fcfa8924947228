// Stand-in for the app's string decryption, whose key is not in the source: instead of
// decrypting, it gives the clip-list URL from the "videocall.clips.url" setting (a system
// property), which points at the clip server stand-in on this machine.
package crypto;

public class StringCrypt {
    public static String decrypt(String encrypted) {
        return System.getProperty("videocall.clips.url", "http://127.0.0.1:8089/clips");
    }
}
