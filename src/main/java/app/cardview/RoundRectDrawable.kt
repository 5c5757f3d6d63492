/*
 * Draws a card background in two layers: a translucent rounded rect for the shadow, then the
 * card's rounded rect on top. Both are placed inside the bounds minus the space kept for
 * maxElevation and the padding. The setters store a new radius, elevation, max elevation or color
 * and call invalidateSelf, so the next draw uses it. getMinWidth, getMinHeight and
 * getShadowPadding compute from the same stored values, so a card sized by them leaves room for
 * the shadow that draw paints.
 */
package app.cardview

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card background: a rounded rect in the background color over a shadow whose size follows the
 * elevation. The shadow takes maxElevation on the sides and 1.5 times that above and below, plus
 * the given per-side padding; the card is drawn inside that.
 */
class RoundRectDrawable(
    cardView: CardView2,
    resources: Resources,
    backgroundColor: ColorStateList?,
    radius: Float,
    elevation: Float,
    maxElevation: Float,
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int
) : Drawable() {

    /**
     * Draws the card shape; corners tells which corners stay square (0 rounds all four).
     */
    interface InverseRoundRectHelper {
        /**
         * Once set through increaseSize, the helper takes over the card shape for every instance;
         * draw passes it the card rect and the radius.
         */
        fun drawInverseRoundRect(canvas: Canvas, bounds: RectF, cornerRadius: Float, corners: Int, paint: Paint)
    }

    companion object {
        /**
         * draw shifts the shadow downward, and this extra height covers it. With elevation e the
         * shadow reaches e below the card, which stays within 1.5 × maxElevation because e never
         * exceeds maxElevation.
         */
        private const val SHADOW_MULTIPLIER = 1.5f
        /**
         * (1 - COS_45) × radius is how far a rounded corner's arc, at its middle, lies from the
         * square corner along each axis; for radius 8 that is about 2.34.
         */
        private const val COS_45 = 0.70710678f

        /**
         * Shared by every RoundRectDrawable and read on each draw; while it is null, draw falls
         * back to Canvas.drawRoundRect.
         */
        var roundRectHelper: InverseRoundRectHelper? = null

        /**
         * Sets the helper every RoundRectDrawable draws its shape with.
         */
        fun increaseSize(helper: InverseRoundRectHelper) {
            roundRectHelper = helper
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * The shadow color with alpha 0x37; setAlpha scales this same base value.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x37, 0, 0, 0) }
    private val cardBounds = RectF()
    private val shadowBounds = RectF()
    private var colorList: ColorStateList? = null
    private var radiusValue = radius
    private var elevationValue = elevation
    private var maxElevationValue = maxElevation
    /**
     * Only getShadowPadding reads this flag; draw paints the same shape either way.
     */
    private var preventCornerOverlap = true

    init {
        setColor(backgroundColor)
        // The elevation never exceeds the space kept for the shadow.
        if (elevationValue > maxElevationValue) maxElevationValue = elevationValue
    }

    fun getColor(): ColorStateList? = colorList

    fun setColor(color: ColorStateList?) {
        // A null color becomes a transparent list, so colorList is never null once the constructor
        // has run, and the !! below cannot fail.
        colorList = color ?: ColorStateList.valueOf(Color.TRANSPARENT)
        paint.color = colorList!!.getColorForState(state, colorList!!.defaultColor)
        invalidateSelf()
    }

    fun getCornerRadius(): Float = radiusValue

    fun setCornerRadius(radius: Float) {
        radiusValue = radius
        invalidateSelf()
    }

    fun getElevation(): Float = elevationValue

    fun setElevation(elevation: Float) {
        elevationValue = elevation
        if (elevationValue > maxElevationValue) maxElevationValue = elevationValue
        invalidateSelf()
    }

    fun getMaxElevation(): Float = maxElevationValue

    fun setMaxElevation(maxElevation: Float) {
        // The max elevation cannot drop below the current elevation: with elevation 6,
        // setMaxElevation(4) stores 6.
        maxElevationValue = maxOf(maxElevation, elevationValue)
        invalidateSelf()
    }

    fun setPreventCornerOverlap(prevent: Boolean) {
        preventCornerOverlap = prevent
        invalidateSelf()
    }

    /**
     * With radius 8, maxElevation 4 and side padding 2 each: 2 × (8 + 4) + 2 + 2 = 28.
     */
    fun getMinWidth(): Float = 2 * (radiusValue + maxElevationValue) + paddingLeft + paddingRight

    /**
     * The vertical shadow space uses 1.5 × maxElevation, so the same values give 2 × (8 + 6) + 2 +
     * 2 = 32.
     */
    fun getMinHeight(): Float =
        2 * (radiusValue + maxElevationValue * SHADOW_MULTIPLIER) + paddingTop + paddingBottom

    /**
     * The room the shadow takes on each side; with preventCornerOverlap the content also keeps
     * clear of the rounded corners.
     */
    fun getShadowPadding(into: Rect) {
        // With radius 8 and maxElevation 4, corner is about 2.34, so horizontal is ceil(6.34) = 7
        // and vertical is ceil(8.34) = 9 before padding. Without the corner term they are 4 and 6.
        // Rounding up keeps each side at least as large as the shadow space draw keeps.
        val corner = if (preventCornerOverlap) (1 - COS_45) * radiusValue else 0f
        val horizontal = Math.ceil((maxElevationValue + corner).toDouble()).toInt()
        val vertical = Math.ceil((maxElevationValue * SHADOW_MULTIPLIER + corner).toDouble()).toInt()
        into.set(horizontal + paddingLeft, vertical + paddingTop, horizontal + paddingRight, vertical + paddingBottom)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The card rect is the bounds shrunk by the same space that getMinWidth and getMinHeight
        // count, so at the minimum size exactly 2 × radius is left for the card in each direction.
        cardBounds.set(
            b.left + maxElevationValue + paddingLeft,
            b.top + maxElevationValue * SHADOW_MULTIPLIER + paddingTop,
            b.right - maxElevationValue - paddingRight,
            b.bottom - maxElevationValue * SHADOW_MULTIPLIER - paddingBottom
        )
        if (elevationValue > 0) {
            // The shadow spreads by the elevation and drops by half of it.
            shadowBounds.set(cardBounds)
            // Elevation 4 widens the rect by 2 on each side and moves it 2 down. Its top then
            // meets the card's top, its bottom lies 4 below the card's, and its corner radius
            // grows by the same 2.
            shadowBounds.inset(-elevationValue / 2, -elevationValue / 2)
            shadowBounds.offset(0f, elevationValue / 2)
            canvas.drawRoundRect(shadowBounds, radiusValue + elevationValue / 2, radiusValue + elevationValue / 2, shadowPaint)
        }
        // The shared mutable field is read into a local, so the null check and the call use one
        // value.
        val helper = roundRectHelper
        if (helper != null) {
            helper.drawInverseRoundRect(canvas, cardBounds, radiusValue, 0, paint)
        } else {
            canvas.drawRoundRect(cardBounds, radiusValue, radiusValue, paint)
        }
    }

    /**
     * Reports stateful when the color list varies by state.
     */
    override fun isStateful(): Boolean = colorList?.isStateful == true || super.isStateful()

    override fun onStateChange(state: IntArray): Boolean {
        val list = colorList ?: return false
        val newColor = list.getColorForState(state, list.defaultColor)
        // Returns false when the state's color is unchanged, so no redraw follows; it returns true
        // only after a new color has been set.
        if (newColor == paint.color) return false
        paint.color = newColor
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        // Scales the shadow's base alpha 0x37 (55) by the given alpha: 255 gives 55 and 128 gives
        // 27. The card paint takes the alpha directly.
        shadowPaint.alpha = alpha * 0x37 / 255
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter applies to the card paint only; the shadow keeps its color.
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
