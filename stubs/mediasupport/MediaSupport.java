// Stand-in for an unidentified media SDK base class.
package mediasupport;

public class MediaSupport {
}
