/*
 * Builds an Android view tree at runtime from a layout XML string kept in remote config, reading
 * it with a namespace-aware pull parser. inflateFromRemoteConfig fetches the text and hands it to
 * inflateXml, which requires a fixed root layout_height before createView sends each tag to a
 * builder for that widget type. Container builders call createView again for each child tag until
 * they reach their own end tag. Every builder applies the id, then the layout params chosen by the
 * parent's type, then the shared attributes, and the getter helpers turn raw attribute strings
 * into pixels, colors and resource ids. The viewIds map and rootHeight outlive a single inflation,
 * so findViewByTag and getRootHeight answer from the most recent parse on the same instance.
 */
package app.ads

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.util.Xml
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.android.material.card.MaterialCardView
import utils.DimensionUtils
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Every view is constructed with this context, and all resource names are resolved against its
 * resources and its own package name.
 */
class DynamicLayoutInflater(private val context: Context) {

    /**
     * Root of the last tree built by inflateXml; nothing else assigns it.
     */
    private var rootView: View? = null
    /**
     * Root height in pixels, written by inflateXml and by parseLayoutHeight; getRootHeight returns
     * 0 until one of them has succeeded.
     */
    private var rootHeight: Int = 0
    /**
     * Maps an id name (the text after "/") to its generated view id. applyId fills it, and
     * resolveViewId and findViewByTag read it. It is never cleared, so a name seen in an earlier
     * inflation keeps its old id.
     */
    private val viewIds = mutableMapOf<String, Int>()

    /**
     * Used as the log tag when parse failures are reported.
     */
    private val tag: String = this::class.java.simpleName

    /**
     * Parses the whole string in one pass and returns the root view. It throws if the root has no
     * usable layout_height or if that height is not positive, so match_parent, wrap_content and
     * 0dp on the root are all rejected.
     */
    private fun inflateXml(xmlString: String): View {
        val t = System.currentTimeMillis()

        val parser = Xml.newPullParser()
        // Namespace processing has to be on because every attribute lookup passes a namespace URI;
        // with it off, getAttributeValue(namespace, name) would not match prefixed attributes such
        // as android:layout_width.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(StringReader(xmlString))

        // Skips the prolog and whitespace so the parser sits on the root start tag and its
        // attributes can be read.
        parser.nextTag()

        val tf2 = System.currentTimeMillis() - t
        "inflate: time init Xml parser $tf2 "

        // A value of "250dp" on a density-2.0 screen gives 500, which passes both checks and
        // becomes rootHeight; "match_parent" cannot be parsed as a number, so root is null and the
        // first exception is thrown.
        val root = getDimensionAttribute(parser, "layout_height")
        if (root == null) {
            throw Exception("Không tìm thất Height cho root view")
        }

        if (root <= 0) {
            throw Exception("Phải set cứng Height cho root view")
        }

        rootHeight = root

        // A null parent sends the root through the FrameLayout.LayoutParams branch of
        // applyLayoutParams.
        val rootParsedView = createView(parser, null)

        val tf = System.currentTimeMillis() - t

        "inflate: timeMs $tf  -- View Ids: $viewIds"

        rootView = rootParsedView.view

        return rootView!!
    }

    /**
     * Builds a LinearLayout and then consumes every event up to its matching end tag. A missing or
     * unknown orientation value gives HORIZONTAL.
     */
    private fun createLinearLayout(parser: XmlPullParser, parent: ViewGroup?): LinearLayout {
        val layout = LinearLayout(context)
        applyId(parser, layout)

        val orientation = parser.getAttributeValue(
            "http://schemas.android.com/apk/res/android",
            "orientation"
        )

        layout.orientation = when (orientation) {
            "vertical" -> LinearLayout.VERTICAL
            "horizontal" -> LinearLayout.HORIZONTAL
            else -> LinearLayout.HORIZONTAL
        }

        val weightSum = getFloatAttribute(parser, "weightSum")
        if (weightSum != null) {
            layout.weightSum = weightSum
        }

        // The params type follows this layout's parent, not the layout itself; the children get
        // LinearLayout.LayoutParams when they are built.
        applyLayoutParams(layout, parser, parent)
        applyCommonAttributes(layout, parser)

        // createView consumes a nested container's whole subtree, including its end tag, so the
        // first END_TAG named "LinearLayout" seen here is this layout's own. The end tags of leaf
        // children such as TextView come back to this loop and are ignored.
        var event = parser.next()
        while (!(event == XmlPullParser.END_TAG && parser.name == "LinearLayout")) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val child = createView(parser, layout)
                    layout.addView(child.view)
                }
            }
            event = parser.next()
        }
        return layout
    }


    /**
     * Builds in two passes. Children are first created and collected, and only then linked by
     * their constraints. Because applyId registers every child's id during the first pass, a
     * constraint can name a sibling that is declared later in the XML.
     */
    private fun createConstraintLayout(parser: XmlPullParser, parent: ViewGroup?): ConstraintLayout {
        val layout = ConstraintLayout(context)
        applyId(parser, layout)
        applyLayoutParams(layout , parser, parent)
        applyCommonAttributes(layout, parser)

        val list = mutableListOf<ParsedView>()

        // Sau khi set xong props của Constraint layout thì next tag sẽ là tag view con (Button , TextView v.v..)
        var event = parser.next()
        // The end tag is matched by its fully qualified name, which is also the only spelling
        // createView accepts for this widget.
        while (!(event == XmlPullParser.END_TAG && parser.name == "androidx.constraintlayout.widget.ConstraintLayout")) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val child = createView(parser, layout)
                    val entry = child
                    list.add(entry)
                }
            }
            event = parser.next()
        }
        "createConstraintLayout: ${list.map { it.attrs }}"

        // Second pass: each child's recorded constraint attributes are turned into anchor ids
        // before the child is added.
        for (parsed in list) {
            val view = parsed.view
            val props = parsed.attrs
            // The cast holds because applyLayoutParams gave every child built with this layout as
            // parent ConstraintLayout.LayoutParams.
            val lp = view.layoutParams as ConstraintLayout.LayoutParams

            for ((key, valueRaw) in props) {

                // "parent" maps to 0, which is ConstraintLayout.LayoutParams.PARENT_ID. Entries
                // that do not resolve to a known id are skipped, including ratios and biases such
                // as "16:9" or "0.3" that collectConstraintAttrs also recorded. The "id" entry
                // resolves to the child's own id but matches no key below.
                val value = if (valueRaw == "parent") 0 else resolveViewId(valueRaw)
                if (value == null) {
                    continue
                }

                when (key) {
                    "layout_constraintStart_toStartOf" -> lp.startToStart = value
                    "layout_constraintStart_toEndOf" -> lp.startToEnd = value

                    "layout_constraintEnd_toEndOf" -> lp.endToEnd = value
                    "layout_constraintEnd_toStartOf" -> lp.endToStart = value

                    "layout_constraintTop_toTopOf" -> lp.topToTop = value
                    "layout_constraintTop_toBottomOf" -> lp.topToBottom = value

                    "layout_constraintBottom_toBottomOf" -> lp.bottomToBottom = value
                    "layout_constraintBottom_toTopOf" -> lp.bottomToTop = value
                }
            }
            // Added with the updated params, so the anchors set above take effect when the layout
            // is measured.
            layout.addView(view, lp)
        }

        return layout
    }

    private fun createImageView(parser: XmlPullParser, parent: ViewGroup?): ImageView {
        val view = ImageView(context)
        applyId(parser, view)
        applyLayoutParams(view, parser, parent)
        applyCommonAttributes(view, parser)

        val src = getDrawableAttribute(parser, "src")
        if (src != null) {
            view.setImageResource(src)
        }

        val scaleType = getStringAttribute(parser, "scaleType")
        if (scaleType != null) {
            val scale = when (scaleType) {
                "center" -> ImageView.ScaleType.CENTER
                "centerCrop" -> ImageView.ScaleType.CENTER_CROP
                "centerInside" -> ImageView.ScaleType.CENTER_INSIDE
                "fitCenter" -> ImageView.ScaleType.FIT_CENTER
                "fitXY" -> ImageView.ScaleType.FIT_XY
                "fitStart" -> ImageView.ScaleType.FIT_START
                "fitEnd" -> ImageView.ScaleType.FIT_END
                "matrix" -> ImageView.ScaleType.MATRIX
                else -> ImageView.ScaleType.FIT_CENTER
            }
            view.scaleType = scale
        }

        return view
    }

    /**
     * The style is resolved before the view exists because it can only take effect as the theme of
     * the context the TextView is constructed with.
     */
    private fun createTextView(parser: XmlPullParser, parent: ViewGroup?): TextView {

        val f = getStyleResId(parser)

        val view: TextView

        view = if (f != null) {
            val themeWrapper = ContextThemeWrapper(context, f)
            TextView(themeWrapper)
        } else {
            TextView(context)
        }

        applyId(parser, view)
        applyLayoutParams(view, parser, parent)
        applyCommonAttributes(view, parser)

        val textColor = getColorAttribute(parser, "textColor")
        if (textColor != null) {
            view.setTextColor(textColor)
        }

        val lines = getIntAttribute(parser, "lines")
        if (lines != null) {
            view.setLines(lines)
        }

        val maxLines = getIntAttribute(parser, "maxLines")
        if (maxLines != null) {
            view.maxLines = maxLines
        }

        // Matching ignores case. An unknown value maps to null, which turns ellipsizing off
        // instead of leaving it unchanged.
        val ellipsize = getStringAttribute(parser, "ellipsize")?.lowercase()
        if (ellipsize != null) {
            val ellipsizeSetting = when (ellipsize) {
                "start" -> android.text.TextUtils.TruncateAt.START
                "end" -> android.text.TextUtils.TruncateAt.END
                "middle" -> android.text.TextUtils.TruncateAt.MIDDLE
                "marquee" -> android.text.TextUtils.TruncateAt.MARQUEE
                else -> null
            }
            view.ellipsize = ellipsizeSetting
        }

        val gravity = getStringAttribute(parser, "gravity")
        if (gravity != null) {
            view.gravity = parseGravity(gravity)
        }

        // getDimensionAttribute has already scaled "sp" and "dp" to pixels, so the size is set in
        // PX units to avoid scaling twice. For example, "14sp" with a scaled density of 3 gives 42
        // px.
        val textSizePx = getDimensionAttribute(parser, "textSize")
        if (textSizePx != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        }

        val text = getStringAttribute(parser, "text")
        if (text != null) {
            view.text = text
        }

        val hint = getStringAttribute(parser, "hint")
        if (hint != null) {
            view.hint = hint
        }

        // Only "@font/..." references produce a resource id; family names such as "sans-serif" are
        // ignored.
        val fontRes = getFontResId(parser)
        if (fontRes != null) {
            view.typeface = ResourcesCompat.getFont(context, fontRes)
        }

        // The current multiplier is passed back in so that setting the extra spacing does not
        // reset it; the multiplier step that follows then reads this new extra value.
        val lineSpacingExtraPx = getDimensionAttribute(parser, "lineSpacingExtra")
        if (lineSpacingExtraPx != null) {
            view.setLineSpacing(lineSpacingExtraPx.toFloat(), view.lineSpacingMultiplier)
        }

        val lineSpacingMultiplier = getFloatAttribute(parser, "lineSpacingMultiplier")
        if (lineSpacingMultiplier != null) {
            // Giữ nguyên extraSpacing cũ, cập nhật multiplier mới
            view.setLineSpacing(view.lineSpacingExtra, lineSpacingMultiplier)
        }

        val letterSpacing = getFloatAttribute(parser, "letterSpacing")
        if (letterSpacing != null) {
            view.letterSpacing = letterSpacing
        }

        // Strict parsing accepts only "true" or "false"; any other text leaves the default in
        // place.
        val includeFontPadding = getBooleanAttribute(parser, "includeFontPadding")
        if (includeFontPadding != null) {
            view.includeFontPadding = includeFontPadding
        }

        return view
    }
    /**
     * Card-specific attributes come from the res-auto namespace; the child loop works like the one
     * in createLinearLayout and stops at the fully qualified CardView end tag.
     */
    private fun createCardView(parser: XmlPullParser, parent: ViewGroup?): CardView {
        val card = CardView(context)
        applyId(parser, card)
        applyLayoutParams(card, parser, parent)
        applyCommonAttributes(card, parser)

        // Thuộc tính riêng của CardView (trong namespace res-auto)
        val backgroundColor = getColorAttribute(parser, "cardBackgroundColor", "http://schemas.android.com/apk/res-auto")
        if (backgroundColor != null) {
            card.setCardBackgroundColor(backgroundColor)
        }

        // The radius and elevation become float pixels after conversion, so "8dp" at density 2
        // gives a radius of 16f.
        val cornerRadius = getDimensionAttribute(parser, "cardCornerRadius", "http://schemas.android.com/apk/res-auto")
        if (cornerRadius != null) {
            card.radius = cornerRadius.toFloat()
        }

        val elevation = getDimensionAttribute(parser, "cardElevation", "http://schemas.android.com/apk/res-auto")
        if (elevation != null) {
            card.cardElevation = elevation.toFloat()
        }

        // Parse các view con
        var event = parser.next()
        while (!(event == XmlPullParser.END_TAG && parser.name == "androidx.cardview.widget.CardView")) {
            if (event == XmlPullParser.START_TAG) {
                val child = createView(parser, card)
                card.addView(child.view)
            }
            event = parser.next()
        }
        return card
    }

    /**
     * Same flow as createCardView, with stroke width and stroke color added; strokeWidth is set as
     * whole pixels.
     */
    private fun createMaterialCardView(parser: XmlPullParser, parent: ViewGroup?): MaterialCardView {
        val card = MaterialCardView(context)

        applyId(parser, card)
        applyLayoutParams(card, parser, parent)
        applyCommonAttributes(card, parser)

        // Thuộc tính riêng của MaterialCardView (trong namespace res-auto)
        val backgroundColor = getColorAttribute(parser, "cardBackgroundColor", "http://schemas.android.com/apk/res-auto")
        if (backgroundColor != null) {
            card.setCardBackgroundColor( backgroundColor )
        }

        val strokeWidth = getDimensionAttribute(parser, "strokeWidth", "http://schemas.android.com/apk/res-auto")
        if (strokeWidth != null) {
            card.strokeWidth = strokeWidth
        }

        val strokeColor = getColorAttribute(parser, "strokeColor", "http://schemas.android.com/apk/res-auto")
        if (strokeColor != null) {
            card.strokeColor = strokeColor
        }

        val cornerRadius = getDimensionAttribute(parser, "cardCornerRadius", "http://schemas.android.com/apk/res-auto")
        if (cornerRadius != null) {
            card.radius = cornerRadius.toFloat()
        }

        val elevation = getDimensionAttribute(parser, "cardElevation", "http://schemas.android.com/apk/res-auto")
        if (elevation != null) {
            card.cardElevation = elevation.toFloat()
        }

        // Parse các view con bên trong MaterialCardView
        var event = parser.next()
        while (!(event == XmlPullParser.END_TAG && parser.name == "com.google.android.material.card.MaterialCardView")) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val child = createView(parser, card)
                    card.addView(child.view)
                }
            }
            event = parser.next()
        }
        return card
    }

    /**
     * Each child gets FrameLayout.LayoutParams, so layout_gravity is honoured and defaults to
     * CENTER.
     */
    private fun createFrameLayout(parser: XmlPullParser, parent: ViewGroup?): FrameLayout {
        val layout = FrameLayout(context)
        applyId(parser, layout)
        applyLayoutParams(layout, parser, parent)
        applyCommonAttributes(layout, parser)

        var event = parser.next()
        while (!(event == XmlPullParser.END_TAG && parser.name == "FrameLayout")) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val child = createView(parser, layout)
                    layout.addView(child.view)
                }
            }
            event = parser.next()
        }
        return layout
    }

    /**
     * A leaf with no children, so the parser is left on its start tag and the caller's loop
     * consumes its end tag.
     */
    private fun createPlainView(parser: XmlPullParser, parent: ViewGroup?): View {
        val view = View(context)
        applyId(parser, view)
        applyLayoutParams(view, parser, parent)
        applyCommonAttributes(view, parser)
        return view
    }
    /**
     * Shared attributes read from the android namespace and applied to every supported widget
     * after its layout params.
     */
    private fun applyCommonAttributes(view: View, parser: XmlPullParser) {
        // Background resource
        val bgRes = getDrawableAttribute(parser, "background")
        // A drawable reference takes precedence. If the name cannot be found, resolveDrawable
        // returns 0, setBackgroundResource(0) removes the background, and the color branch is not
        // tried.
        if (bgRes != null) {
            view.setBackgroundResource(bgRes)
        } else {
            val bgColor = getColorAttribute(parser, "background")
            if (bgColor != null) {
                view.setBackgroundColor(bgColor)
            }
        }

        val backgroundTint = getColorAttribute(parser, "backgroundTint")
        if (backgroundTint != null) {
            // The tint is wrapped as a single-state list, so every view state uses the same color.
            view.backgroundTintList = ColorStateList.valueOf(backgroundTint)
        }

        // Alpha
        val alpha = getFloatAttribute(parser, "alpha")
        if (alpha != null) {
            view.alpha = alpha
        }

        val minHeight = getDimensionAttribute(parser, "minHeight")
        if (minHeight != null) {
            view.minimumHeight = minHeight
        }

        val elevation = getDimensionAttribute(parser, "elevation")
        if (elevation != null) {
            view.elevation = elevation.toFloat()
        }

        // Visibility: "visible", "invisible", "gone"
        val visibility = getStringAttribute(parser, "visibility")
        // Only "gone" and "invisible" change anything; "visible" and unknown values leave the view
        // visible.
        if(visibility != null){
            if (visibility == "gone") view.visibility = View.GONE
            if(visibility == "invisible") view.visibility = View.INVISIBLE
        }
    }

    // Maps an id reference ("@+id/name" or "@id/name") to the generated view id, if known
    private fun resolveViewId(value: String?): Int? {
        if (value.isNullOrEmpty()) {
            return null
        }
        // Forms such as "@android:id/x" or a bare name return null, as does a well-formed name
        // that was never registered by applyId.
        if (!value.startsWith("@+id/") && !value.startsWith("@id/")) {
            return null
        }
        val idName = value.substringAfter("/")
        return viewIds[idName]
    }

    private fun applyId(parser: XmlPullParser, view: View) {
        val idValue = getStringAttribute(parser, "id") ?: return
        val idName = idValue.substringAfter("/")

        val id = viewIds.getOrPut(idName) {
            val generatedId = View.generateViewId()

            "ensureId: $idValue $generatedId"
            generatedId
        }
        view.id = id
    }


    /**
     * Dispatches one start tag to its builder and pairs the view with the constraint attributes it
     * declared.
     */
    private fun createView(parser: XmlPullParser, parent: ViewGroup?): ParsedView {

        val name = parser.name

        // The attributes must be copied here, while the parser still sits on this start tag; a
        // container builder moves the parser on to its end tag, where those attributes can no
        // longer be read.
        val mapAttr = if (parent is ConstraintLayout) {
            collectConstraintAttrs(parser)
        } else {
            emptyMap()
        }
        // Tag names must match exactly, and any other tag throws, which aborts the whole
        // inflation.
        return when (name) {
            "LinearLayout" -> ParsedView(createLinearLayout(parser, parent),  mapAttr )
            "androidx.constraintlayout.widget.ConstraintLayout" -> ParsedView(createConstraintLayout(parser, parent),  mapAttr )
            "TextView" -> ParsedView(createTextView(parser, parent),  mapAttr )
            "ImageView" -> ParsedView(createImageView(parser, parent),  mapAttr )
            "FrameLayout" -> ParsedView(createFrameLayout(parser, parent),  mapAttr )
            "androidx.cardview.widget.CardView" -> ParsedView(createCardView(parser, parent),  mapAttr )
            "com.google.android.material.card.MaterialCardView" -> ParsedView(createMaterialCardView(parser, parent),  mapAttr )
            "View" -> ParsedView(createPlainView(parser, parent),  mapAttr )
            else -> throw Exception("Không support view này: $name")
        }
    }

    /**
     * Picks the params class from the parent's type. A LinearLayout parent gets weight and
     * gravity, a ConstraintLayout parent gets ratio, percent and bias values from res-auto, and
     * anything else, including the null root parent and card parents, gets FrameLayout params.
     * Padding is applied afterwards.
     */
    private fun applyLayoutParams(view: View, parser: XmlPullParser, parent: ViewGroup?) {
        val width = getLayoutSize(parser, "layout_width")
        val height = getLayoutSize(parser, "layout_height")

        val lp = when (parent) {
            is LinearLayout -> {
                val p = LinearLayout.LayoutParams(width, height)

                val weight = getFloatAttribute(parser, "layout_weight")
                if (weight != null) {
                    val id = getStringAttribute(parser, "id")
                    "weight $id $weight"
                    p.weight = weight
                }

                val layoutGravity = getStringAttribute(parser, "layout_gravity")
                if (layoutGravity != null) {
                    p.gravity = parseGravity(layoutGravity)
                } else {
                    // With no layout_gravity, children of a LinearLayout default to CENTER instead
                    // of the platform default.
                    p.gravity = Gravity.CENTER
                }

                p
            }

            is ConstraintLayout -> {
                val p = ConstraintLayout.LayoutParams(width, height)

                // dimensionRatio
                val dimensionRatio = getStringAttribute(parser, "layout_constraintDimensionRatio" , "http://schemas.android.com/apk/res-auto")
                if (dimensionRatio != null) {
                    p.dimensionRatio = dimensionRatio
                }

                // Percent width
                val percentWidth = getFloatAttribute(parser, "layout_constraintWidth_percent" , "http://schemas.android.com/apk/res-auto")
                if (percentWidth != null) {
                    p.matchConstraintPercentWidth = percentWidth
                }

                // Percent height
                val percentHeight = getFloatAttribute(parser, "layout_constraintHeight_percent" , "http://schemas.android.com/apk/res-auto")
                if (percentHeight != null) {
                    p.matchConstraintPercentHeight = percentHeight
                }

                val biasHorizon = getFloatAttribute(parser, "layout_constraintHorizontal_bias" , "http://schemas.android.com/apk/res-auto")
                if (biasHorizon != null) {
                    p.horizontalBias = biasHorizon
                }

                val biasVertical = getFloatAttribute(parser, "layout_constraintVertical_bias" , "http://schemas.android.com/apk/res-auto")
                if (biasVertical != null) {
                    p.verticalBias = biasVertical
                }

                p
            }

            else -> {
                val p = FrameLayout.LayoutParams(width, height)

                val layoutGravity = getStringAttribute(parser, "layout_gravity")
                if (layoutGravity != null) {
                    p.gravity = parseGravity(layoutGravity)
                } else {
                    p.gravity = Gravity.CENTER
                }
                p
            }
        }
        // Margins are set on the params before they are attached, so the view never holds params
        // without them.
        applyMargins(parser, lp)
        view.layoutParams = lp
        // Padding
        val p = getDimensionAttribute(parser, "padding")
        if (p != null) {
            // The uniform padding is set first so the per-side values below can override single
            // edges while the rest keep it.
            view.setPadding(p, p, p, p)
        }

        val paddingStart = getDimensionAttribute(parser, "paddingStart")
        val paddingTop = getDimensionAttribute(parser, "paddingTop")
        val paddingEnd = getDimensionAttribute(parser, "paddingEnd")
        val paddingBottom = getDimensionAttribute(parser, "paddingBottom")
        // Padding riêng trục ngang và dọc
        val paddingHorizontal = getDimensionAttribute(parser, "paddingHorizontal")
        val paddingVertical = getDimensionAttribute(parser, "paddingVertical")
        // Precedence for each edge is paddingHorizontal or paddingVertical, then the single-side
        // value, then the current padding. For example, padding=8 with paddingTop=4 gives start 8,
        // top 4, end 8 and bottom 8.
        if (paddingHorizontal != null) {
            view.setPaddingRelative(
                paddingHorizontal,
                paddingVertical ?: paddingTop ?: view.paddingTop,
                paddingHorizontal,
                paddingVertical ?: paddingBottom ?: view.paddingBottom
            )
        } else {
            view.setPaddingRelative(
                paddingStart ?: view.paddingStart,
                paddingVertical ?: paddingTop ?: view.paddingTop,
                paddingEnd ?: view.paddingEnd,
                paddingVertical ?: paddingBottom ?: view.paddingBottom
            )
        }
    }
    /**
     * layout_margin sets all four edges first, then the single-side values override it, and
     * layout_marginVertical or layout_marginHorizontal replace the matching single-side values.
     * For example, margin=8, marginTop=2 and marginVertical=4 give top 4, bottom 4, start 8 and
     * end 8.
     */
    private fun applyMargins(parser: XmlPullParser, params: ViewGroup.MarginLayoutParams) {
        // Margin chung
        val margin = getDimensionAttribute(parser, "layout_margin")
        // Margin riêng từng cạnh
        var marginStart = getDimensionAttribute(parser, "layout_marginStart")
        var marginTop = getDimensionAttribute(parser, "layout_marginTop")
        var marginEnd = getDimensionAttribute(parser, "layout_marginEnd")
        var marginBottom = getDimensionAttribute(parser, "layout_marginBottom")
        // Margin riêng trục dọc / ngang
        val marginHorizontal = getDimensionAttribute(parser, "layout_marginHorizontal")
        // Margin riêng trục dọc / ngang
        val marginVertical = getDimensionAttribute(parser, "layout_marginVertical")

        if (marginVertical != null) {
            marginTop = marginVertical
            marginBottom = marginVertical
        }
        if (marginHorizontal != null) {
            marginStart = marginHorizontal
            marginEnd = marginHorizontal
        }

        // Ưu tiên margin riêng từng cạnh nếu có
        if (margin != null) {
            params.setMargins(margin, margin, margin, margin)
        }
        if (marginStart != null) params.marginStart = marginStart
        if (marginTop != null) params.topMargin = marginTop
        if (marginEnd != null) params.marginEnd = marginEnd
        if (marginBottom != null) params.bottomMargin = marginBottom

    }

    /**
     * Copies every res-auto attribute whose name starts with "layout_constraint", plus android:id,
     * from the current start tag. Only the anchor keys are used later; ratio and bias entries are
     * handled by applyLayoutParams.
     */
    private fun collectConstraintAttrs(parser: XmlPullParser): Map<String, String?> {
        val mapAttr = mutableMapOf<String, String?>()
        for (i in 0 until parser.attributeCount) {
            val name = parser.getAttributeName(i)
            val namespace = parser.getAttributeNamespace(i)
            val value = parser.getAttributeValue(i)
            if(namespace == "http://schemas.android.com/apk/res-auto" &&  name.startsWith("layout_constraint")) {
                mapAttr[name] = value
            }
            if(namespace == "http://schemas.android.com/apk/res/android" &&  name == "id") {
                mapAttr[name] = value
            }
        }
        return mapAttr
    }

    /**
     * The height is in pixels, taken from the last successful inflateXml or parseLayoutHeight.
     */
    fun getRootHeight(): Int {
        return rootHeight
    }

    /**
     * Returns null when the attribute is missing or is not a plain integer such as "2".
     */
    fun getIntAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Int? {
        val raw = parser.getAttributeValue(nameSpace, attr)
        return raw?.toIntOrNull()
    }

    /**
     * Reads only the root tag's layout_height and stores it in rootHeight. A parse error is
     * reported and gives 0. A missing or unparseable value leaves rootHeight as it was and returns
     * that earlier value.
     */
    fun parseLayoutHeight(xmlString: String): Int {
        try {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            parser.setInput(StringReader(xmlString))

            parser.nextTag() // vào root (ví dụ: <LinearLayout>)

            // Lấy layout_height
            getDimensionAttribute(parser, "layout_height")?.let {
                rootHeight = it
            }

        } catch (e: Exception) {
            DebugLogger.reportException(tag, "getLayoutHeight ${e.message}")
            return 0
        }

        return rootHeight
    }

    /**
     * Like parseLayoutHeight but without touching any state; it returns null when the attribute is
     * missing, cannot be converted, or the XML fails to parse.
     */
    fun parseLayoutMinHeight(xmlString: String): Int? {
        try {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            parser.setInput(StringReader(xmlString))

            parser.nextTag() // vào root (ví dụ: <LinearLayout>)

            // Lấy minHeight
            val minHeight = getDimensionAttribute(parser, "minHeight")

            return minHeight
        } catch (e: Exception) {
            DebugLogger.reportException(tag, "getLayoutMiniHeight ${e.message}")
        }

        return null
    }

    /**
     * The two keywords map to the platform constants, and other values go through
     * getDimensionAttribute. Anything unreadable or missing, such as "fill_parent", becomes
     * WRAP_CONTENT.
     */
    fun getLayoutSize(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Int {
        val raw = parser.getAttributeValue(nameSpace, attr)
        return when (raw) {
            "match_parent" -> ViewGroup.LayoutParams.MATCH_PARENT
            "wrap_content" -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> getDimensionAttribute(parser, attr) ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun getStringAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): String? {
        val raw = parser.getAttributeValue(nameSpace, attr)
        return raw
    }

    /**
     * The style attribute has no namespace prefix, so it is read with a null namespace. The name
     * is looked up at runtime in the app package, and an unknown name gives 0, which becomes null.
     */
    fun getStyleResId(parser: XmlPullParser): Int? {
        val raw = parser.getAttributeValue(null, "style") ?: return null
        if (raw.startsWith("@style/")) {
            val styleName = raw.substringAfter("@style/")
            val resId = context.resources.getIdentifier(
                styleName,
                "style",
                context.packageName
            )
            return if (resId != 0) resId else null
        }
        return null
    }

    /**
     * Throws when the fetched string is blank. Every exception from inflateXml, such as an
     * unsupported tag or a bad root height, also reaches the caller.
     */
    fun inflateFromRemoteConfig(keyRemoteConfig: String): View {

        "inflateFrom: $keyRemoteConfig"

        val rawXml = AdConfig.getRemoteString(keyRemoteConfig)
        if (rawXml.isBlank()) {
            throw Exception("Remote trống - không lấy được remote")
        }

        val inflate = inflateXml(rawXml)

        return inflate
    }

    /**
     * The value is lowercased, split on "|" and trimmed, and the flags are OR-ed together. For
     * example, "center_vertical | END" gives Gravity.CENTER_VERTICAL or Gravity.END. Unknown
     * tokens add 0, so an all-unknown value gives 0.
     */
    fun parseGravity(value: String): Int {

        val parts = value.lowercase()
            .split("|")
            .map { it.trim() }

        var result = 0

        for (part in parts) {
            result = result or when (part) {
                "left" -> Gravity.LEFT
                "start" -> Gravity.START
                "right" -> Gravity.RIGHT
                "end" -> Gravity.END
                "center" -> Gravity.CENTER
                "center_horizontal" -> Gravity.CENTER_HORIZONTAL
                "center_vertical" -> Gravity.CENTER_VERTICAL
                "top" -> Gravity.TOP
                "bottom" -> Gravity.BOTTOM
                else -> 0
            }
        }

        return result
    }

    fun findViewByTag(tag: String, view: View?): View? {
        val str = tag.substringAfter("/")
        val id = viewIds[str]
        if (id != null && view != null) {
            return view.findViewById(id)
        }
        return null
    }

    fun getBooleanAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Boolean? {
        val raw = parser.getAttributeValue(nameSpace, attr) ?: return null
        return raw.toBooleanStrictOrNull()
    }

    fun getColorAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Int? {
        val raw = parser.getAttributeValue(nameSpace, attr) ?: return null

        return when {
            raw.startsWith("@color") -> {
                resolveColor(raw)
            }

            raw.startsWith("#") -> {
                try {
                    Color.parseColor(raw)
                } catch (e: Exception) {
                    e.printStackTrace()
                    "getColorOrNull: $raw"
                    null
                }
            }

            else -> null
        }
    }

    fun resolveColor(color: String): Int {

        val prefix = "@color/"
        if (!color.startsWith(prefix)) {
            return 0
        }

        val colorName = color.substring(prefix.length)

        val colorResId = context.resources.getIdentifier(
            colorName,
            "color",
            context.packageName
        )

        if (colorResId != 0) {
            return context.resources.getColor(colorResId)

        } else {
            println("Lỗi: Không tìm thấy tài nguyên color có tên '$colorName'")
            return 0
        }
    }

    fun resolveDimen(dimenString: String): Int {
        val prefix = "@dimen/"
        if (!dimenString.startsWith(prefix)) return 0

        val name = dimenString.substring(prefix.length)

        val identifier = context.resources.getIdentifier(
            name,
            "dimen",
            context.packageName
        )

        return if (identifier != 0) {
            val sizePx = context.resources.getDimension(identifier) // trả về px (float)
            sizePx.toInt()
        } else {
            println("Lỗi: Không tìm thấy tài nguyên dimen có tên '$name'")
            0
        }
    }

    fun getDimensionAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Int? {

        val raw = parser.getAttributeValue(nameSpace, attr) ?: return null

        return when {
            raw.startsWith("@dimen/") -> resolveDimen(raw)

            raw.endsWith("dp") -> {
                val dp = raw.replace("dp", "").toFloatOrNull() ?: return null
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    context.resources.displayMetrics
                ).toInt()
            }

            raw.endsWith("sp") -> {
                val sp = raw.replace("sp", "").toFloatOrNull() ?: return null
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    sp,
                    context.resources.displayMetrics
                ).toInt()
            }

            raw.endsWith("px") -> raw.replace("px", "").toIntOrNull()
            else -> raw.toIntOrNull()
        }
    }

    fun resolveDrawable(drawable: String): Int {

        val prefix = "@drawable/"
        if (!drawable.startsWith(prefix)) {
            return 0
        }

        val drawableName = drawable.substring(prefix.length)

        val drawableResId = context.resources.getIdentifier(
            drawableName,
            "drawable",
            context.packageName
        )

        if (drawableResId != 0) {
            return drawableResId

        } else {
            println("Lỗi: Không tìm thấy tài nguyên color có tên '$drawableName'")
            return 0
        }

    }

    fun getDrawableAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Int? {

        val raw = parser.getAttributeValue(nameSpace, attr) ?: return null
        return when {
            raw.startsWith("@drawable") -> resolveDrawable(raw)

            else -> null
        }
    }

    /**
     * Accepts any decimal Kotlin can parse, such as "0.5"; missing or malformed values give null.
     */
    fun getFloatAttribute(parser: XmlPullParser, attr: String, nameSpace: String = "http://schemas.android.com/apk/res/android"): Float? {
        val raw = parser.getAttributeValue(nameSpace, attr) ?: return null
        return raw.toFloatOrNull()
    }


    fun getFontResId(parser: XmlPullParser): Int? {
        val raw = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "fontFamily") ?: return null
        if (raw.startsWith("@font/")) {
            val fontName = raw.substringAfter("@font/")
            val resId = context.resources.getIdentifier(
                fontName,
                "font",
                context.packageName
            )
            return if (resId != 0) resId else null
        }
        return null
    }
}
