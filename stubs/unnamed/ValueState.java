// Stand-in for the Compose runtime's State.
package unnamed;

public interface ValueState extends ObservableValue {}
