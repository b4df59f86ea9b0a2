// Stand-in for the Kotlin stdlib's file-walk driver: stacks one state per directory and descends into
// each directory it returns, so every directory comes after its contents.
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeWalkIterator implements Iterator<File> {
    public final TreeWalk owner;
    private final ArrayDeque<TreeWalkState> stack = new ArrayDeque<>();
    private File pending;

    public TreeWalkIterator(TreeWalk owner) {
        this.owner = owner;
        if (owner.start.isDirectory()) stack.push(new FileWalkIterator(this, owner.start));
        else if (owner.start.exists()) pending = owner.start;
    }
    @Override public boolean hasNext() {
        while (pending == null && !stack.isEmpty()) {
            TreeWalkState top = stack.peek();
            File f = top.next();
            if (f == null) stack.pop();
            else if (f.equals(top.root) || !f.isDirectory()) pending = f;
            else stack.push(new FileWalkIterator(this, f));
        }
        return pending != null;
    }
    @Override public File next() {
        if (!hasNext()) throw new NoSuchElementException();
        File f = pending;
        pending = null;
        return f;
    }
}
