// Stand-in for the Compose runtime composer's change-list state.
package unnamed;
public class ChangeHandler {}
