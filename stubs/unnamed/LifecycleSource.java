// Stand-in for androidx.lifecycle's LifecycleOwner as handed to observers.
package unnamed;

public interface LifecycleSource {}
