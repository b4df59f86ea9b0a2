// Stand-in for a Compose UI style holder.
package unnamed;

public final class StyleSpec {
    public final Object style;
    public StyleSpec(Object style) { this.style = style; }
}
