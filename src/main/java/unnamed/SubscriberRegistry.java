/*
 * Maps string keys to HandlerDeque values in a HashMap created empty with the registry.
 */
package unnamed;
import java.util.*;
public class SubscriberRegistry {
    public final Map<String, HandlerDeque> queues = new HashMap<>();
}
