// Stand-in for the paywall UI: the default paywall launcher (cq0) and the shown checkpoint workflow screens (hp0).
// Neither draws: each keeps what it was handed in [shown], where a test or the example plays the user's part.
package unnamed

import android.app.Activity

/** Default launcher factory (provider, error presenter): needs a started Activity and hands the session to the paywall UI in [shown]. */
class cq0(k: Int) : (Any?, Any?) -> Any? {
    override fun invoke(provider: Any?, errors: Any?) = tp5 { _, callback ->
        (provider as ActivityProvider).startedActivity ?: PaywallPresenter.throwConfigurationError(ErrorCode.ConfigurationError, "Cannot present paywall: no started Activity found.")
        shown = callback
    }
    companion object { @JvmField @Volatile var shown: hq0? = null }
}

/** A shown checkpoint workflow: show shows it with the presenter's config (kept in [shown]), dismiss dismisses it, release releases it. */
class hp0(@JvmField val id: String, @JvmField val host: PaywallPresenter, @JvmField val style: PresentationStyle) : m0 {
    @JvmField var activity: Activity? = null
    @JvmField var config: lp5? = null
    @JvmField val events = ArrayList<Any?>()
    fun show(a: Activity) { config = host.workflowConfig(id, this) ?: throw IllegalStateException("No checkpoint session $id"); activity = a; shown = this }
    fun dismiss() { activity = null }
    fun release() { config = null; events.clear() }
    override fun a(event: Any?) { events.add(event) }
    /** The workflow reports its checkpoint status through its session's hx, and its outcome as hq0 does. */
    private fun session() = (host.presenterStore.value as SessionEntry?)?.takeIf { it.key == id }?.lifecycle as hx?
    fun status(s: CheckStatus) = session()?.status(s)
    fun outcome(o: x33?) = host.updateOutcome(id, o)
    companion object { @JvmField @Volatile var shown: hp0? = null }
}
