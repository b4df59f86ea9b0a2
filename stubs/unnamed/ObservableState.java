// Stand-in for an observed Compose State.
package unnamed;
public interface ObservableState extends ValueState {}
