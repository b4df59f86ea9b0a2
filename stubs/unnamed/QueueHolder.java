// Stand-in for Compose bring-into-view geometry.
package unnamed;
public class QueueHolder { public Object requests = new ObjectVector(); }
