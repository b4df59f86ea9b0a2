// Stand-in for a lazily computed Compose State.
package unnamed;
public interface LazyState extends ValueState {}
