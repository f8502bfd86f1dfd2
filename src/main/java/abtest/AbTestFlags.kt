/*
 * Process-wide A/B switches, all false until something assigns them. The getters read the same
 * vars on each call, so they return whatever value was set last.
 */
package abtest

/**
 * A/B test flags from remote config (set by the application once the fetch succeeds).
 */
object AbTestFlags {
    var isAbTestNativeCollapsibleHome = false
    var isAbTestLargeNative = false
    var isAbTest2701 = false
    var isAbTest2701_2 = false

    val isLargeNativeFlag get() = isAbTestLargeNative
    fun abTestNativeAdFlag(): Boolean? = isAbTestNativeCollapsibleHome
    fun abTest2701Flag(): Boolean? = isAbTest2701
    fun abTest2701SecondFlag(): Boolean? = isAbTest2701_2
}
