// Stand-in for Expo record conversion.
package unnamed;
public class PropertyInfo {
    public final AnnotationInfo[] annotations;
    public final String name;
    public final Object type;
    public PropertyInfo(AnnotationInfo[] annotations, String name, Object type) { this.annotations = annotations; this.name = name; this.type = type; }
    /** Sets the public field of that name on the target. */
    public void set(Object target, Object value) {
        try { target.getClass().getField(name).set(target, value); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
