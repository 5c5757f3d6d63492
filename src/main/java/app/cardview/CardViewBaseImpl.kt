/*
 * Drives a card view by keeping its colour, radius and elevation in a RoundRectDrawable installed
 * as the card's background, which initialize creates and every accessor then reaches through
 * getRoundRectDrawable. Changes to elevation, radius or corner overlap are followed by
 * updateDimensions, which copies the drawable's minimum size and shadow padding back onto the
 * card. initStatic registers a helper with RoundRectDrawable that paints a rounded rectangle whose
 * corners may be chosen to stay square.
 */
package app.cardview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

internal open class CardViewBaseImpl : CardViewImpl {
    /**
     * Scratch bounds for one corner pie, reset on every draw by the helper from initStatic rather
     * than allocated per call.
     */
    val mCornerRect = RectF()
    fun createDrawable(
        cardView: CardView2,
        context: Context,
        backgroundColor: ColorStateList?,
        radius: Float,
        elevation: Float,
        maxElevation: Float,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ): RoundRectDrawable {
        val drawable = RoundRectDrawable(
            cardView,
            context.resources,
            backgroundColor,
            radius,
            elevation,
            maxElevation,
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
        return drawable
    }

    override fun initialize(
        cardView: CardView2,
        context: Context,
        backgroundColor: ColorStateList,
        radius: Float,
        elevation: Float,
        maxElevation: Float,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        val background =
            createDrawable(
                cardView,
                context,
                backgroundColor,
                radius,
                elevation,
                maxElevation,
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        background.setPreventCornerOverlap(cardView.getPreventCornerOverlap())
        cardView.setCardBackground(background)
        updateDimensions(cardView)
    }

    override fun getRoundRectDrawable(cardView: CardView2): RoundRectDrawable {
        // Every accessor depends on this cast, so the background must still be the drawable
        // installed by initialize; before that, or once the background is replaced, the cast
        // throws.
        return cardView.getCardBackground() as RoundRectDrawable
    }

    open fun updateDimensions(cardView: CardView2) {
        val shadowPadding = Rect()
        getRoundRectDrawable(cardView).getShadowPadding(shadowPadding)
        // Minimum sizes are floats rounded up, so a minimum width of 20.2 becomes 21 and the
        // integer minimum never falls below the drawable's.
        cardView.setMinWidthHeightInternal(
            Math.ceil(getMinWidth(cardView).toDouble()).toInt(),
            Math.ceil(getMinHeight(cardView).toDouble()).toInt()
        )
        cardView.setShadowPadding(
            shadowPadding.left, shadowPadding.top,
            shadowPadding.right, shadowPadding.bottom
        )
    }

    override fun setMaxElevation(cardView: CardView2, maxElevation: Float) {
        // Unlike the elevation and radius setters, this does not call updateDimensions, so the
        // card's minimum size and shadow padding stay as they were.
        getRoundRectDrawable(cardView).setMaxElevation(maxElevation)
    }

    override fun getBackgroundColor(cardView: CardView2): ColorStateList {
        return getRoundRectDrawable(cardView).getColor()!!
    }


    override fun getElevation(cardView: CardView2): Float {
        return getRoundRectDrawable(cardView).getElevation()
    }

    override fun setElevation(cardView: CardView2, elevation: Float) {
        getRoundRectDrawable(cardView).setElevation(elevation)
        updateDimensions(cardView)
    }

    override fun initStatic() {
        RoundRectDrawable.increaseSize(object :RoundRectDrawable.InverseRoundRectHelper{
            override fun drawInverseRoundRect(
                canvas: Canvas,
                bounds: RectF,
                cornerRadius: Float,
                corners: Int,
                paint: Paint
            ) {
                // For bounds 100 x 60 and cornerRadius 8, inset is 16, the horizontal step is 100
                // - 16 - 1 = 83 and the vertical step 60 - 16 - 1 = 43, which carry the origin
                // from one corner centre to the next.
                val inset = cornerRadius * 2.0f
                var other=1.0f
                val drawHorizontalEdges = bounds.width() - inset - other
                val drawVerticalEdges = bounds.height() - inset - other
                // With a radius below one pixel no corners or edge strips are drawn, and only the
                // middle rectangle at the end remains.
                if (cornerRadius>= other){
                    // Corner pieces use the radius plus half a pixel, so with radius 8 the pie
                    // spans -8.5 to 8.5 around each corner centre.
                    var roundedCorners=cornerRadius+0.5f
                    var mCornerRectF = mCornerRect
                    mCornerRectF.set(-roundedCorners, -roundedCorners, roundedCorners, roundedCorners)

                    var restoreAfterCorners = canvas.save()
                    // The origin starts on the top-left corner centre. Each translate-then-rotate
                    // pair below moves it clockwise to the next corner and turns the axes 90
                    // degrees, so the same quadrant and the same 180 to 270 degree arc face
                    // outward at every corner.
                    canvas.translate(bounds.left+roundedCorners,bounds.top+roundedCorners)
                    // 命中的角画成直角，其余角画成圆弧
                    if (corners == 1||corners== 3
                        ||corners== 5){
                        // Across the four checks, code 1 squares both left corners, 2 the right
                        // ones, 3 the top, 4 the bottom, 5 top-left and bottom-right, and 6
                        // top-right and bottom-left; any other value rounds all four.
                        canvas.drawRect(-roundedCorners,-roundedCorners,0f,0f,paint)
                    }else{
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
                    }
                    canvas.translate(drawHorizontalEdges, 0.0f);
                    canvas.rotate(90.0f);

                    if (corners == 2||corners== 3
                        ||corners== 6){
                        canvas.drawRect(-roundedCorners,-roundedCorners,0f,0f,paint)
                    }else{
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
                    }

                    canvas.translate(drawVerticalEdges , 0.0f);
                    canvas.rotate(90.0f);

                    if (corners == 2||corners== 4
                        ||corners== 5){
                        canvas.drawRect(-roundedCorners,-roundedCorners,0f,0f,paint)
                    }else{
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
                    }

                    canvas.translate(drawHorizontalEdges , 0.0f);
                    canvas.rotate(90.0f);

                    if (corners == 1||corners== 4
                        ||corners== 6){
                        canvas.drawRect(-roundedCorners,-roundedCorners,0f,0f,paint)
                    }else{
                        canvas.drawArc(mCornerRect, 180f, 90f, true, paint);
                    }
                    canvas.restoreToCount(restoreAfterCorners)

                    // The top and bottom strips span between the corner centres, extended one
                    // pixel under each corner piece so no gap is left. Each strip is the radius
                    // plus half a pixel tall.
                    canvas.drawRect(bounds.left +roundedCorners - 1f,
                        bounds.top,
                        bounds.right - roundedCorners + 1f,
                        bounds.top +roundedCorners,
                        paint
                    )

                    canvas.drawRect(bounds.left +roundedCorners - 1f,
                        bounds.bottom - roundedCorners,
                        bounds.right - roundedCorners + 1f,
                        bounds.bottom,
                        paint
                    )
                }
                // Drawn for every radius: the full-width band from top + cornerRadius to bottom -
                // cornerRadius, which overlaps the strips by half a pixel when corners were drawn.
                canvas.drawRect(
                    bounds.left,
                    bounds.top + cornerRadius,
                    bounds.right,
                    bounds.bottom - cornerRadius,
                    paint
                )
            }

        })
    }

    override fun getMinHeight(cardView: CardView2): Float {
        return getRoundRectDrawable(cardView).getMinHeight()
    }

    override fun getRadius(cardView: CardView2): Float {
        return getRoundRectDrawable(cardView).getCornerRadius()
    }

    override fun getMaxElevation(cardView: CardView2): Float {
        return getRoundRectDrawable(cardView).getMaxElevation()
    }

    override fun getMinWidth(cardView: CardView2): Float {
        return getRoundRectDrawable(cardView).getMinWidth()
    }

    override fun setRadius(cardView: CardView2, radius: Float) {
        getRoundRectDrawable(cardView).setCornerRadius(radius)
        updateDimensions(cardView)
    }


    override fun setBackgroundColor(cardView: CardView2, color: ColorStateList?) {
        getRoundRectDrawable(cardView).setColor(color)
    }


    override fun refreshPreventCornerOverlap(cardView: CardView2) {
        getRoundRectDrawable(cardView).setPreventCornerOverlap(cardView.getPreventCornerOverlap())
        updateDimensions(cardView)
    }

    override fun onCompatPaddingChanged(cardView: CardView2) {
    }
}
