package app.chars

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(
        first: Char,
        last: Char,
        private val step: Int
) : CharIterator() {

    private val end = last.toInt()
    private var hasMore = if (step > 0) first <= last else first >= last
    /**
     * An empty range parks next at end, so the first nextChar call throws.
     */
    private var next = if (hasMore) first.toInt() else end

    override fun hasNext() = hasMore

    override fun nextChar(): Char {
        val value = next
        // Iteration stops only when next equals end exactly, so last must be reachable from first
        // in whole steps.
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
