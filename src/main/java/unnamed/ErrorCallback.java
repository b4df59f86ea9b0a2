/*
 * Kotlin callback that rejects the request context's promise with whatever error it receives, then
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class ErrorCallback implements Function1 {
    public final RequestContext context;
    public ErrorCallback(PurchasesModule module, RequestContext context, int tag) { this.context = context; }
    @Override public Object invoke(Object error) { context.promise.reject(error); return Unit.INSTANCE; }
}
