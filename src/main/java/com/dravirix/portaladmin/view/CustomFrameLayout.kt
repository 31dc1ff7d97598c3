/*
 * Gives a FrameLayout a rounded GradientDrawable background whose fill, corner radius, stroke
 * colour and stroke width come from XML attributes, with fallbacks of white, 8dp, white and 0. All
 * constructors lead to the three-argument one, which reads the attributes and then builds the
 * drawable.
 */
package com.dravirix.portaladmin.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.dravirix.portaladmin.R

class CustomFrameLayout : FrameLayout {
    private var bg = Color.WHITE
    private var strokeColor = Color.WHITE
    private var corner = SizeUtils.dp2px(8f).toFloat()
    private var stroke = SizeUtils.dp2px(0f).toFloat()
    private lateinit var a: TypedArray

    constructor(mContext: Context) : this(mContext, null, 0)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        a = mContext.obtainStyledAttributes(attrs, R.styleable.CustomFrameLayout,
                defStyleAttr, 0)
        bg = a.getColor(R.styleable.CustomFrameLayout_mContentBackground, bg)
        strokeColor = a.getColor(R.styleable.CustomFrameLayout_mContentStrokeColor, strokeColor)
        corner = a.getDimension(R.styleable.CustomFrameLayout_mContentCorner, corner)
        stroke = a.getDimension(R.styleable.CustomFrameLayout_mContentStroke, stroke)
        // All four values are copied into fields before recycle(), since the TypedArray must not
        // be read after it.
        a.recycle()

        val drawable = GradientDrawable()
        drawable.setColor(bg)
        // The border is applied only for a nonzero width. The width is truncated to whole pixels,
        // so a 0.5px value yields no visible stroke.
        if (stroke != 0f) {
            drawable.setStroke(stroke.toInt(), strokeColor)
        }
        drawable.cornerRadius = corner
        background = drawable
    }
}
