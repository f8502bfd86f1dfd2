/*
 * Shows a list of text lines in a RecyclerView, one monospace TextView per line, and colours the
 * JSON-looking parts of each line. onCreateViewHolder builds each TextView in code without a
 * layout file. onBindViewHolder first sets the plain line, then replaces it with the result of
 * highlightJson. highlightJson runs four regex passes over the same string and adds colour spans
 * to one copy of it. No pass removes an earlier span, so text matched by two passes carries two
 * spans.
 */
package com.android.fullhd.adssdk.debug.remote

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The list is read by adapter position, and getItemCount is its size; the adapter has no method to
 * replace it.
 */
class JsonLineAdapter(
    private val lines: List<String>,
) : RecyclerView.Adapter<JsonLineAdapter.JsonViewHolder>() {

    inner class JsonViewHolder(
        val textView: TextView,
    ) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): JsonViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            typeface = Typeface.MONOSPACE
            // These padding values are raw pixels, not density-independent units.
            setPadding(16, 8, 16, 8)
            setTextIsSelectable(false)
        }
        return JsonViewHolder(textView)
    }

    override fun onBindViewHolder(holder: JsonViewHolder, position: Int) {
        runCatching {
            val line = lines[position]
            // Setting the raw line before highlighting means that if the highlighting step fails,
            // the row still shows this line rather than the text of a recycled row.
            holder.textView.text = line
            holder.textView.text = highlightJson(line)
        }
    }

    override fun getItemCount(): Int = lines.size

    /**
     * Basic JSON syntax highlighting for better readability
     */
    fun highlightJson(json: String): SpannableStringBuilder {
        // On any exception, the caller gets an unstyled copy of the input instead of a partly
        // styled one.
        return try {
            val spanned = SpannableStringBuilder(json)

            // Keys (e.g. "key": or "key" :)
            val keyRegex = Regex("\"(.*?)\"(?=\\s*:)")
            // String values (e.g. : "value")
            val stringValueRegex = Regex(":\\s*\"(.*?)\"")
            // Boolean values
            val boolRegex = Regex("\\b(true|false)\\b")
            // Number values (integers and decimals)
            val numberRegex = Regex(":\\s*(-?\\d+(\\.\\d+)?)")

            val orange = Color.parseColor("#FF9800")      // Keys
            val green = Color.parseColor("#4CAF50")       // String values
            val blue = Color.parseColor("#2196F3")        // Booleans
            val purple = Color.parseColor("#9C27B0")      // Numbers

            // Highlight keys with bounds checking
            keyRegex.findAll(json).forEach {
                val startIndex = it.range.first
                val endIndex = it.range.last
                // range.last is inclusive, but setSpan's end is exclusive, hence the +1. For
                // `"name"` at 0..5 the span is 0 to 6.
                if (startIndex >= 0 && endIndex + 1 <= spanned.length && startIndex < endIndex + 1) {
                    spanned.setSpan(
                        ForegroundColorSpan(orange),
                        startIndex,
                        endIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            // Highlight string values with bounds checking
            stringValueRegex.findAll(json).forEach {
                val valueStr = it.groupValues[1]
                // idx is the absolute index of the opening quote. In `"k": "ab"` the match `:
                // "ab"` starts at 3 and has its quote at offset 2, so idx is 5 and the span is 6
                // to 8, covering only `ab`. An empty value gives start == end and is skipped.
                val idx = it.value.indexOf("\"") + it.range.first
                val startIndex = idx + 1
                val endIndex = startIndex + valueStr.length
                if (startIndex >= 0 && endIndex <= spanned.length && startIndex < endIndex) {
                    spanned.setSpan(
                        ForegroundColorSpan(green),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            // Highlight booleans with bounds checking
            boolRegex.findAll(json).forEach {
                // This pattern has no context, so true or false inside a key or a string value
                // also gets a blue span on top of the earlier one.
                val startIndex = it.range.first
                val endIndex = it.range.last
                if (startIndex >= 0 && endIndex + 1 <= spanned.length && startIndex < endIndex + 1) {
                    spanned.setSpan(
                        ForegroundColorSpan(blue),
                        startIndex,
                        endIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            // Highlight numbers with bounds checking
            numberRegex.findAll(json).forEach { matchResult ->
                val numberValue = matchResult.groupValues[1]
                // The match starts with the colon and spaces, so the first occurrence of the
                // captured number is the number itself. In `"n": -1.5` the match starts at 3, the
                // offset is 2, and the span is 5 to 9.
                val idx = matchResult.value.indexOf(numberValue) + matchResult.range.first
                if (idx >= 0 && idx + numberValue.length <= spanned.length && idx < idx + numberValue.length) {
                    spanned.setSpan(
                        ForegroundColorSpan(purple),
                        idx,
                        idx + numberValue.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            spanned
        } catch (e: Exception) {
            // Return original text without highlighting if there's an error
            SpannableStringBuilder(json)
        }
    }
}
