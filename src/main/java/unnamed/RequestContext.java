/*
 * Holds the ResultPromise of one request, fixed at construction.
 */
package unnamed;
public class RequestContext {
    public final ResultPromise promise;
    public RequestContext(ResultPromise promise) { this.promise = promise; }
}
