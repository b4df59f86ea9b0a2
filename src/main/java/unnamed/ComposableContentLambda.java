/*
 * Adapts a content-rendering call to a two-argument function of a recomposition handle and an
 * Integer of change flags. The constructor used picks the mode: the three-argument one gives mode
 * 0, and the one with an extra int gives mode 1 and ignores that int. Mode 0 asks the handle
 * whether to run and otherwise skips the remaining work. Mode 1 always renders, passing
 * SharedUtils.changedFlags(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
  public final int mode;
  public final ContentState state;
  public final ContentScope scope;
  public final Function1 content;

  public ComposableContentLambda(
      ContentState state,
      ContentScope scope,
      Function1 content) 
  {
    this.mode = 0;
    this.state = state;
    this.scope = scope;
    this.content = content;
  }

  @Override
  public final java.lang.Object invoke(Object p0, Object p1) {
    RecomposeHandle modifiers = (RecomposeHandle)p0;
    Integer changed = (Integer)p1;
    int intValue;
    switch (mode) {
      case 0:
        intValue = changed;
        // Passes bit 0 of the flags and whether the low two bits differ from 2: flags 2 yields (0,
        // false), while flags 3 yields (1, true).
        if (modifiers.shouldRun(intValue & 1, (intValue & 3) != 2)) {
          ContentComposables.render(state, scope, content, modifiers, 0);
        } else {
          // Taken when shouldRun returns false, so render is not called and the rest of the
          // content is skipped.
          modifiers.skipRemaining();
        }
        break;
      default:
        ContentComposables.render(state, scope, content, modifiers, SharedUtils.changedFlags(1));
        break;
    }
    return Unit.INSTANCE;
  }

  public ComposableContentLambda(
      ContentState state,
      ContentScope scope,
      Function1 content,
      int variant) 
  {
    this.mode = 1;
    this.state = state;
    this.scope = scope;
    this.content = content;
  }
}
