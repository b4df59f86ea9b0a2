// Stand-in for Compose bring-into-view geometry.
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
public class ViewRequest {
    public final Function0 boundsSource;
    public final Continuation continuation;
    public ViewRequest(Function0 boundsSource, Continuation continuation) { this.boundsSource = boundsSource; this.continuation = continuation; }
}
