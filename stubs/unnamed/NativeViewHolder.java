// Stand-in for a React Native native-view holder.
package unnamed;
public class NativeViewHolder { public ViewOptions options; }
