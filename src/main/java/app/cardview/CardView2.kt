package app.cardview

import android.graphics.drawable.Drawable

/**
 * What CardViewImpl needs from the card it styles: its background, its corner-overlap setting,
 * and a way to set its minimum size and the padding the shadow takes.
 */
interface CardView2 {
    fun getCardBackground(): Drawable?

    fun getPreventCornerOverlap(): Boolean

    fun setCardBackground(drawable: Drawable)

    fun setMinWidthHeightInternal(width: Int, height: Int)

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
