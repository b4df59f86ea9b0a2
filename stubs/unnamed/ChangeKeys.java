// Stand-in for the Compose runtime's changed-flags update under the name MultiActionFunction uses.
package unnamed;

public final class ChangeKeys {
    public static int of(int flags) { return SharedUtils.changedFlags(flags); }
}
