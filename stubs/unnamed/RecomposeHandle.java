// Stand-in for the Compose runtime's composer as seen by composable lambdas (skip-or-run gate).
package unnamed;

public interface RecomposeHandle {
    boolean shouldRun(int force, boolean changed);
    void skipRemaining();
}
