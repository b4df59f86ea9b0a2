// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public class NamingException extends RuntimeException {
    public NamingException(String message) { super(message); }
}
