/*
 * Builds a toolbar view with a back area, a title and an optional pop icon, configured from XML
 * attributes. BaseView is given the styleable set and layout id. init reads the attributes from
 * ta, inflates the layout with data binding into this view, and then calls setRes. setRes applies
 * the title, colour, gravity and icon and wires both click areas to an IToolbarClick.
 * setOnToolbarListener must be called before either area is tapped.
 */
package com.zalsavo.librarywidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import baselibrary.ui.widget.BaseView
import com.zalsavo.librarywidget.databinding.WToolbarLayBinding

class MqToolBar(context: Context, attrs: AttributeSet) : BaseView(context, attrs) {


    /**
     * Being lateinit, it throws if a click reads it before setOnToolbarListener assigns it.
     */
    lateinit var toolbarListener: IToolbarClick
    lateinit var mqToolbarLayBinding: WToolbarLayBinding

    private var WToolbar_w_toolbar_title: String? = null
    private var WToolbar_w_toolbar_titleColor: Int = 0
    private var WToolbar_w_toolbar_title_margin: Float = 0.toFloat()
    private var WToolbar_w_toolbar_title_pos: Int = 0
    private var WToolbar_w_toolbar_pop: Int = 0

    override fun getStyleAttr(): IntArray {
        return R.styleable.MqToolbar
    }

    override fun getLayoutId(): Int {
        return R.layout.w_toolbar_lay
    }

    override fun init(attrs: AttributeSet) {
        super.init(attrs)
        // The finally recycles ta even when a read throws, so ta must not be read after this
        // block.
        try {
            WToolbar_w_toolbar_title = ta.getString(R.styleable.MqToolbar_w_toolbar_title)
            // A colour of 0 here makes setRes skip tinting the icons.
            WToolbar_w_toolbar_titleColor =
                ta.getColor(R.styleable.MqToolbar_w_toolbar_titleColor, 0xfffffafa.toInt())

            WToolbar_w_toolbar_title_margin =
                ta.getDimension(R.styleable.MqToolbar_w_toolbar_title_margin, 0f)

            WToolbar_w_toolbar_title_pos =
                ta.getInt(R.styleable.MqToolbar_w_toolbar_title_pos, 1)//0 左对齐，1居中，2右对齐

            // 0 means no pop icon; the pop area then keeps whatever visibility the layout gives
            // it.
            WToolbar_w_toolbar_pop =
                ta.getResourceId(R.styleable.MqToolbar_w_toolbar_pop, 0)
        } finally {
            ta.recycle()
        }
        // Must come after the attribute reads and before setRes, which uses both the binding and
        // those fields.
        mqToolbarLayBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)
        setRes()
    }

    private fun setRes() {
        mqToolbarLayBinding.titleTv.setTextColor(WToolbar_w_toolbar_titleColor)
        mqToolbarLayBinding.titleTv.text = WToolbar_w_toolbar_title
        // Tints both icons with the title colour, so a red title gives a red back arrow and a red
        // pop icon.
        if (WToolbar_w_toolbar_titleColor != 0) {
            mqToolbarLayBinding.backIv.setColorFilter(WToolbar_w_toolbar_titleColor)
            mqToolbarLayBinding.popIv.setColorFilter(WToolbar_w_toolbar_titleColor)

        }
        var params =
            mqToolbarLayBinding.titleTv.layoutParams as FrameLayout.LayoutParams
        // Any value other than 0, 1 or 2 leaves the gravity that the layout set.
        when (WToolbar_w_toolbar_title_pos) {

            0 -> {
                params.gravity = Gravity.START
            }
            1 -> {
                params.gravity = Gravity.CENTER
            }
            2 -> {
                params.gravity = Gravity.RIGHT
            }
        }
        // Reassigning the params makes the title view apply the changed gravity.
        mqToolbarLayBinding.titleTv.layoutParams = params

        if (WToolbar_w_toolbar_pop != 0) {
            mqToolbarLayBinding.pop.visibility = View.VISIBLE
            mqToolbarLayBinding.popIv.setImageResource(WToolbar_w_toolbar_pop)
        }
        mqToolbarLayBinding.back.setOnClickListener { toolbarListener.onNavCLick() }
        mqToolbarLayBinding.pop.setOnClickListener { toolbarListener.onPopCLick() }
    }

    fun setOnToolbarListener(toolbarListener: IToolbarClick) {
        this.toolbarListener = toolbarListener
    }

    /**
     * Receives taps on the back area and on the pop area.
     */
    interface IToolbarClick {
        fun onNavCLick()
        fun onPopCLick()
    }
}
