// Stand-in for Expo record conversion.
package unnamed;
public class IntrospectionData {
    public final PropertyInfo[] properties;
    public IntrospectionData(PropertyInfo[] properties) { this.properties = properties; }
}
