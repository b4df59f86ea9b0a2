// Helper objects: error throwers, hash combiners, and shared static helpers of the Compose code.
package unnamed

object ArgumentErrors { @JvmStatic fun fail(m: String): Nothing = throw IllegalArgumentException(m) }
class FloatHolder { @JvmField var value = 0f }
/** Each combiner gives (acc + hash(value)) * m. */
object HashCodes {
    @JvmStatic fun combineInt(v: Int, a: Int, m: Int) = (a + v) * m
    @JvmStatic fun combineFloat(v: Float, a: Int, m: Int) = (a + v.hashCode()) * m
}
object HashHelpers { @JvmStatic fun combineBoolean(a: Int, m: Int, b: Boolean) = (a + b.hashCode()) * m }

object OutlinedSequences {
    @JvmStatic fun concat(a: String, b: String, c: String) = StringBuilder(a).append(b).append(c)
    /** Stores the key hash in the slot just read and applies setter with it to the current node. */
    @JvmStatic fun setKeyHash(h: Int, c: Composer, k: Int, s: Function2<*, *, *>) { c.updateRememberedValue(h); c.apply(k, s) }
}
object RememberedLambdas {
    @JvmStatic fun rememberComposableLambda(k: Int, l: Any, c: Composer) = RememberedComposable(ComposableLambdas.rememberLambda(k, l, c as UiComposer))
}
object RememberedStates {
    /** rememberSaveable without a registry: remembered, made again by init when an input changes. */
    @JvmStatic fun rememberSaveable(i: Array<Any?>, s: Any?, f: () -> Any?, c: Composer, fl: Int): Any? {
        var n = false
        for (x in i) n = c.changed(x) or n
        var v = c.rememberedValue()
        if (n || v === EmptySlot.marker) { v = f.invoke(); c.updateRememberedValue(v) }
        return v
    }
}
object LaunchedEffects {
    /** LaunchedEffect(key): a new effect (the old one is forgotten and cancelled) when the key changes. */
    @JvmStatic fun launchedEffect(c: Composer, k: Any?, b: Function2<*, *, *>) = rememberLaunchedEffectOneKey(c as UiComposer, k, b)
}
