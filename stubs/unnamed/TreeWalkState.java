// Stand-in for the Kotlin stdlib's per-directory file-walk state: next() gives files, then null when done.
package unnamed;

import java.io.File;

public abstract class TreeWalkState {
    public final File root;
    public TreeWalkState(File root) { this.root = root; }
    public abstract File next();
}
