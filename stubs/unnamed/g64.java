// Stand-in for a Kotlin-metadata element; a holds its flags.
package unnamed;

public class g64 {
    public int a;
    public g64(int flags) { a = flags; }
}
