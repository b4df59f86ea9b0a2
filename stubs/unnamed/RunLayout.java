// Stand-in for the text layout engine.
package unnamed;
public class RunLayout {
    public final java.util.ArrayList runs;
    public final boolean ellipsized;
    public RunLayout(java.util.ArrayList runs, boolean ellipsized) { this.runs = runs; this.ellipsized = ellipsized; }
}
