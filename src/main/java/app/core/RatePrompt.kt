/*
 * The flag is never stored, so every process starts with it on. setShown(false) blocks further
 * prompts until setShown(true) is called.
 */
package app.core

/**
 * Whether the rate prompt may still open in this process; it is turned off as a prompt opens.
 */
object RatePrompt {
    private var allowed = true

    fun canShow(): Boolean = allowed

    fun setShown(value: Boolean) {
        allowed = value
    }
}
