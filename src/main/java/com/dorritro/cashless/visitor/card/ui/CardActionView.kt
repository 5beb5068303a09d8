/*
 * A ConstraintLayout that inflates view_card_action into itself and sets its icon and label from
 * XML attributes. It also gets a fixed background and is made clickable. Setting clickableEnabled
 * changes how it looks: full opacity when true and half opacity when false.
 */
package com.dorritro.cashless.visitor.card.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow
import androidx.core.view.children
import com.dorritro.cashless.visitor.ras2023.R

class CardActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    
    private val icon: ImageView
    private val text: TextView

    /**
     * The setter changes only opacity, 1 for true and 0.5 for false, and then stores the flag. It
     * does not change isClickable or any listener.
     */
    var clickableEnabled = true
        set(value) {
            alpha = if (value) 1f else 0.5f
            // Re-applies the same alpha to this view once per child.
            children.forEach { alpha = if (value) 1f else 0.5f }
            field = value
        }

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view. That is
        // why the findViewById calls on the next lines can find them, so inflation must stay
        // first.
        LayoutInflater.from(context).inflate(R.layout.view_card_action, this, true)
        icon = findViewById(R.id.card_action_icon)
        text = findViewById(R.id.card_action_text)

        // When attrs are given, both values are required: cardActionIcon (icon resource) and
        // cardActionText (text). The OrThrow getters throw if either is missing.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CardActionView)
            icon.setImageResource(ta.getResourceIdOrThrow(R.styleable.CardActionView_cardActionIcon))
            text.text = ta.getStringOrThrow(R.styleable.CardActionView_cardActionText)
            // The TypedArray is recycled only after both values are read.
            ta.recycle()
        }

        setBackgroundResource(R.drawable.card_action_background)
        isClickable = true

    }

}
