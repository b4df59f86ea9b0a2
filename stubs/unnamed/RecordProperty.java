// Stand-in for Expo record conversion.
package unnamed;
public class RecordProperty {
    public final String key;
    public final TypeDescriptor descriptor;
    public final PropertySetterRef setter;
    public final ValueConverter converter;
    public final boolean required;
    public RecordProperty(String key, TypeDescriptor descriptor, PropertySetterRef setter, ValueConverter converter, boolean required) {
        this.key = key; this.descriptor = descriptor; this.setter = setter; this.converter = converter; this.required = required;
    }
}
