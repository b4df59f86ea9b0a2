// Stand-in for React Native's Promise.
package unnamed;
/**
 * Keeps only the first resolve or reject, in fields, instead of handing the result to JavaScript
 * as React Native's Promise does.
 */
public class ResultPromise {
    public Object value, error;
    public boolean settled;
    public void resolve(Object v) { if (!settled) { settled = true; value = v; } }
    public void reject(Object e) { if (!settled) { settled = true; error = e; } }
}
