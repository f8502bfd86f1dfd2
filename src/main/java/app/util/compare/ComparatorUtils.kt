package app.util.compare

// So sánh 2 giá trị Comparable có thể null
// Compare 2 comparable values allowing null
fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
    // Null sorts before any non-null value. Two nulls, or the same instance, compare as equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

// So sánh theo nhiều bộ trích xuất (selector)
// Compare by multiple key selectors
fun compareBySelectors(
    a: Any?,
    b: Any?,
    vararg selectors: (Any?) -> Comparable<Any?>?,
): Int {
    // At least one selector is required. Keys are compared in order and the first nonzero result
    // wins, so equal first keys fall through to the second selector.
    require(selectors.isNotEmpty())
    for (f in selectors) {
        val va = f(a)
        val vb = f(b)
        val r = compareNullable(va, vb)
        if (r != 0) return r
    }
    return 0
}

// So sánh theo thứ tự tự nhiên
// Natural order comparator
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder<T>()

// So sánh theo thứ tự đảo ngược
// Reverse order comparator
fun <T : Comparable<T>> reverseOrder(): Comparator<T> = kotlin.comparisons.reverseOrder<T>()
