// Stand-in for the caller's continuation of a suspending font load.
package unnamed;

public interface ResumeCallback extends kotlin.coroutines.Continuation<Object> {}
