/*
 * Component host that stores the Context before running the setup thunk.
 */
package unnamed;
import android.content.Context;
public class ComponentHostImpl implements ComponentHost {
    public Context context;
    public void attach(Context context, Thunk setup) { this.context = context; setup.invoke(); }
}
