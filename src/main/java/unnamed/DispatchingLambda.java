/*
 * Adapts a ResumeAction to a Kotlin one-argument function: the Boolean answer goes to the action,
 * and the call returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/** Hands a Boolean answer to a ResumeAction. */
public final class DispatchingLambda implements Function1<Boolean, Unit> {
    private final ResumeAction action;
    public DispatchingLambda(int kind, ResumeAction action) { this.action = action; }
    @Override public Unit invoke(Boolean proceed) { action.invoke(proceed); return Unit.INSTANCE; }
}
