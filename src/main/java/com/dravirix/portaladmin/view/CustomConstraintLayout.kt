/*
 * Draws a ConstraintLayout on a rounded-rectangle background built from four XML attributes: fill
 * colour, corner radius, stroke colour and stroke width. The two shorter constructors pass null
 * attributes and a zero style to the three-argument one. That constructor reads the attributes
 * into fields, recycles the TypedArray, then builds a GradientDrawable and sets it as the
 * background.
 */
package com.dravirix.portaladmin.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.dravirix.portaladmin.R

class CustomConstraintLayout : ConstraintLayout {
    private lateinit var a: TypedArray
    private var bg = Color.WHITE
    /**
     * Defaults used when an attribute is absent are white fill, 8dp corners, white stroke and a 0
     * stroke width.
     */
    private var corner = SizeUtils.dp2px(8f).toFloat()
    private var strokeColor = Color.WHITE
    private var stroke = SizeUtils.dp2px(0f).toFloat()

    constructor(mContext: Context) : this(mContext, null, 0)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        a = mContext.obtainStyledAttributes(attrs, R.styleable.CustomConstraintLayout,
                defStyleAttr, 0)
        bg = a.getColor(R.styleable.CustomConstraintLayout_mContentBackground, bg)
        corner = a.getDimension(R.styleable.CustomConstraintLayout_mContentCorner, corner)
        strokeColor = a.getColor(R.styleable.CustomConstraintLayout_mContentStrokeColor, strokeColor)
        stroke = a.getDimension(R.styleable.CustomConstraintLayout_mContentStroke, stroke)
        a.recycle()
        val drawable = GradientDrawable()
        drawable.setColor(bg)
        // A zero width skips setStroke, so no border is drawn.
        if (stroke != 0f) {
            // The width is truncated to whole pixels, so 1.5 becomes 1.
            drawable.setStroke(stroke.toInt(), strokeColor)
        }
        drawable.cornerRadius = corner
        background = drawable
    }
}
