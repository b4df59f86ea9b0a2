// Stand-in for the Compose foundation Arrangement constants.
package unnamed;

public final class Arrangements {
    public static final Arrangements top = new Arrangements("Top"), center = new Arrangements("Center");
    public final String name;
    Arrangements(String name) { this.name = name; }
    @Override public String toString() { return "Arrangement#" + name; }
}
