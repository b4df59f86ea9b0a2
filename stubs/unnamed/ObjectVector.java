// Stand-in for Compose's MutableVector.
package unnamed;
public final class ObjectVector {
    public Object[] content;
    public int size;
    public ObjectVector(Object... items) { content = items.clone(); size = items.length; }
    public Object removeAt(int index) {
        Object o = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return o;
    }
}
