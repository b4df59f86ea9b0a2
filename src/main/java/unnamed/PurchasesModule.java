/*
 * Pairs a Client that sends a request string with success and error callbacks, and a Resolver that
 * passes a string value to ResultPromise.resolve. The client comes from the constructor, and the
 * resolver is created with the module.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
public class PurchasesModule {
    public interface Client { void request(String request, Function1 onSuccess, Function1 onError); }
    public static class Resolver { public void resolve(ResultPromise promise, String value) { promise.resolve(value); } }
    public final Client client;
    public final Resolver resolver = new Resolver();
    public PurchasesModule(Client client) { this.client = client; }
}
