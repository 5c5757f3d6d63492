/*
 * Declares the styling operations for a CardView2. Each method takes the card as its first
 * argument, so an implementation needs no card of its own and one instance can serve many cards.
 * The radius, elevation, max elevation, minimum-size and color members pair with members of the
 * same kind on RoundRectDrawable.
 */
package app.cardview

import android.content.Context
import android.content.res.ColorStateList

/**
 * Styles a CardView2: background color, corner radius and elevation live in its RoundRectDrawable.
 */
internal interface CardViewImpl {
    /**
     * The four padding values come in the order left, top, right, bottom, the same order
     * RoundRectDrawable's constructor takes them.
     */
    fun initialize(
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
    )

    fun getRoundRectDrawable(cardView: CardView2): RoundRectDrawable

    fun setMaxElevation(cardView: CardView2, maxElevation: Float)

    fun getBackgroundColor(cardView: CardView2): ColorStateList

    fun getElevation(cardView: CardView2): Float

    fun setElevation(cardView: CardView2, elevation: Float)

    fun initStatic()

    fun getMinHeight(cardView: CardView2): Float

    fun getRadius(cardView: CardView2): Float

    fun getMaxElevation(cardView: CardView2): Float

    fun getMinWidth(cardView: CardView2): Float

    fun setRadius(cardView: CardView2, radius: Float)

    /**
     * The color may be null, as RoundRectDrawable.setColor also accepts; that setter turns null
     * into transparent.
     */
    fun setBackgroundColor(cardView: CardView2, color: ColorStateList?)

    fun refreshPreventCornerOverlap(cardView: CardView2)

    fun onCompatPaddingChanged(cardView: CardView2)
}
