/*
 * lookup returns the value stored for an app user id, or null when the id is absent from the
 * public map.
 */
package unnamed;
import java.util.*;
public class UserCache {
    public final Map<String, Object> values = new HashMap<>();
    public Object lookup(String appUserId) { return values.get(appUserId); }
}
