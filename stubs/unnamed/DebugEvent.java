// Stand-in for a debugger event.
package unnamed;

public class DebugEvent {}
