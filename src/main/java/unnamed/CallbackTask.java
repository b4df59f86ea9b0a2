/*
 * Kotlin callback that resolves the request's promise with the response as text, or with null when
 * the response is null.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class CallbackTask implements Function1 {
    public final PurchasesModule module;
    public final RequestContext context;
    public final String request;
    public CallbackTask(PurchasesModule module, RequestContext context, String request, int tag) { this.module = module; this.context = context; this.request = request; }
    /**
     * Returning Unit satisfies the Function1 contract for a callback with no result.
     */
    @Override public Object invoke(Object response) { module.resolver.resolve(context.promise, java.util.Objects.toString(response, null)); return Unit.INSTANCE; }
}
