// Stand-in for kotlinx.coroutines' cancellable continuation (a thin subclass of the real one).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class ContinuationHandle extends CancellableContinuationImpl<Object> {
    public ContinuationHandle(int resumeMode, Continuation<Object> delegate) { super(delegate, resumeMode); }
}
