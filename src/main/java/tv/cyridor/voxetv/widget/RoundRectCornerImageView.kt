/*
 * An ImageView clips all of its drawing to a rounded rectangle with an 18-pixel corner radius that
 * spans the whole view. Every constructor creates the path once, and each draw rebuilds it from
 * the current size.
 */
package tv.cyridor.voxetv.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class RoundRectCornerImageView : ImageView {
    private val radius = 18.0f
    private var path: Path? = null
    private var rect: RectF? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        path = Path()
    }

    /**
     * Clipping before super.onDraw makes the image obey the corners, and reading width and height
     * on every draw follows size changes.
     */
    override fun onDraw(canvas: Canvas) {
        rect = RectF(0.0F, 0.0F, width.toFloat(), height.toFloat())
        path?.reset()
        path?.addRoundRect(rect!!, radius, radius, Path.Direction.CW)
        canvas.clipPath(path!!)
        super.onDraw(canvas)
    }
}
