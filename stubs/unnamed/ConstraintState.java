// Stand-in for a Compose State holding layout constraints.
package unnamed;
public interface ConstraintState extends ValueState {}
