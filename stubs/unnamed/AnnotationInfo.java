// Stand-in for Expo record conversion.
package unnamed;
public class AnnotationInfo {
    public final Object annotationClass, arguments;
    public AnnotationInfo(Object annotationClass, Object arguments) { this.annotationClass = annotationClass; this.arguments = arguments; }
}
