/*
 * fail() always throws UnmatchedBranchException and never returns normally.
 */
package unnamed;

public final class Unreachable {
    public static void fail() { throw new UnmatchedBranchException(); }
}
