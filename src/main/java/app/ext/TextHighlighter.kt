/*
 * Turns text into coloured spans. highlightJson makes four regex passes over a JSON string to
 * colour keys, string values, booleans and numbers, and highlightStrings colours given substrings.
 * The passes work on the raw string, so their spans can overlap, and any exception returns an
 * unstyled copy. The file also provides delayed execution on the main looper and Gson-based JSON
 * output with fallbacks.
 */
package app.ext

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.google.gson.Gson
import com.google.gson.GsonBuilder

fun Any.runDelayed(delayMillis: Long, block: () -> Unit) {
    // A zero or negative delay runs the block right away on the calling thread; otherwise the
    // block runs on the main thread. The receiver is not used, and no handle is returned for
    // cancelling the post.
    if (delayMillis <= 0L) {
        block()
    } else {
        Handler(Looper.getMainLooper()).postDelayed({ block() }, delayMillis)
    }
}
/**
 * Sử dụng regex để tìm và highlight pattern JSON
 */
fun String.highlightJson(): SpannableStringBuilder
{
    return try
    {
        val spannable = SpannableStringBuilder(this)

        // Highlight keys (text trong dấu nháy đôi trước dấu :)
        val keyPattern = "\"(.*?)\"(?=\\s*:)".toRegex()
        // Match ranges include the surrounding quotes, so each key's quotes are coloured too.
        keyPattern.findAll(this).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            if (start >= 0 && end <= spannable.length && start < end) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF9800")), // Orange for keys
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Highlight string values (text trong dấu nháy đôi sau dấu :)
        val stringValuePattern = ":\\s*\"(.*?)\"".toRegex()
        stringValuePattern.findAll(this).forEach { match ->
            val valueStart = match.groupValues[1].let { value ->
                val fullMatch = match.value
                // Worked example: in "a": "bc" the match : "bc" starts at 3 and its first quote is
                // at offset 2, so the span runs from 6 to 8 and covers bc without the quotes; an
                // empty value gives start equal to end and is skipped.
                val quoteStart = fullMatch.indexOf("\"")
                match.range.first + quoteStart + 1
            }
            val valueEnd = match.groupValues[1].let { value ->
                valueStart + value.length
            }
            if (valueStart >= 0 && valueEnd <= spannable.length && valueStart < valueEnd) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4CAF50")), // Green for string values
                    valueStart, valueEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Highlight boolean values
        val booleanPattern = "\\b(true|false)\\b".toRegex()
        // This pass is not tied to a colon, so true or false inside a key or string value also
        // gets this span.
        booleanPattern.findAll(this).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            if (start >= 0 && end <= spannable.length && start < end) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2196F3")), // Blue for booleans
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Highlight số (numbers)
        val numberPattern = ":\\s*(-?\\d+(\\.\\d+)?)".toRegex()
        numberPattern.findAll(this).forEach { match ->
            val numberValue = match.groupValues[1]
            // Example: in "n": -1.5 the match : -1.5 starts at 3 and the number sits at offset 2,
            // so the span covers 5 to 9.
            val start = match.range.first + match.value.indexOf(numberValue)
            val end = start + numberValue.length
            if (start >= 0 && end <= spannable.length && start < end) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#9C27B0")), // Purple for numbers
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        spannable
    }
    catch (e: Exception)
    {
        // Any failure, such as an unparsable colour string, returns the text with no spans.
        SpannableStringBuilder(this)
    }
}

fun highlightStrings(
    text: String?,
    arrayStringSpannable: List<String>,
    color: Int
): SpannableString
{
    // Null text becomes an empty spannable, and the -1 default skips every lookup.
    val spannable = SpannableString(text ?: "")
    for (string in arrayStringSpannable)
    {
        // Only the first occurrence of each string is coloured.
        val startPos = text?.indexOf(string) ?: -1
        if (startPos != -1) {
            val endPos = startPos + string.length
            spannable.setSpan(ForegroundColorSpan(color), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}

/**
 * Convert object to JSON string (simple JSON conversion)
 */
fun Any.toJsonSafe(): String
{
    return try
    {
        Gson().toJson(this)
    }
    catch (e: Exception)
    {
        // A Gson serialization error falls back to toString after the stack trace is printed.
        e.printStackTrace()
        this.toString()
    }
}

/**
 * Convert object to a pretty-printed JSON string
 */
fun Any.toPrettyJson(): String
{
    return try
    {
        val gson = GsonBuilder().setPrettyPrinting().create()
        gson.toJson(this)
    }
    catch (e: Exception)
    {
        // Falls back to compact output, which in turn falls back to toString.
        this.toJsonSafe()
    }
}
