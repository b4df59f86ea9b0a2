// Stand-in for React Native view props.
package unnamed;
public class ViewOptions {}
