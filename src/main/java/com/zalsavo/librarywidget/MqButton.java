/*
 * Implements a rounded button view whose look comes from XML attributes or setters: a label, an
 * optional icon and a background chosen by a numeric type. init reads every attribute, recycles
 * the attribute array, inflates the bound layout into the view and calls setRes, which applies the
 * text, icon and background. Types 0 to 6 pick a fill and label colour and build a
 * pressed/unpressed state-list background with rounded corners and an optional border; type 7 uses
 * a drawable resource instead. The setters only store values, so a change takes effect the next
 * time setRes runs.
 */
package com.zalsavo.librarywidget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.widget.BaseView;

import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.databinding.MqButtonLayBinding;
import com.noober.background.drawable.DrawableCreator;

public class MqButton extends BaseView {
    @Override
    protected int getLayoutId() {
        return R.layout.mq_button_lay;
    }

    @Override
    protected int[] getStyleAttr() {
        return R.styleable.MqButton;
    }

    /**
     * Attribute values filled by init or the setters and applied when setRes runs.
     */
    String MqButton_mqb_label;
    int MqButton_mqb_type;
    float MqButton_mqb_border_width;
    float MqButton_mqb_icon_size;
    int MqButton_mqb_drawable;
    int MqButton_mqb_icon;
    int MqButton_mqb_label_color;
    int MqButton_mqb_color;
    int MqButton_mqb_border_color;
    float MqButton_mqb_label_size;
    float MqButton_mqb_radius;
    boolean MqButton_mqb_label_bold;

    /**
     * color1 is the fill of both generated background states. A type that setRes does not match
     * leaves both values unchanged, so a first such call keeps these initial values.
     */
    private int color1 = 0xff83a1,color2 = 0xedf2f5;

    public MqButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    MqButtonLayBinding mqButtonLayBinding;

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        try {
            // Defaults for absent attributes: type 1, not bold, no border, no icon size, white
            // colours and a 14 dp radius converted to pixels. The label size defaults to 12, which
            // setRes treats as pixels because it sets the size in COMPLEX_UNIT_PX.
            MqButton_mqb_label = ta.getString(R.styleable.MqButton_mqb_label);
            MqButton_mqb_type = ta.getInt(R.styleable.MqButton_mqb_type, 1);
            MqButton_mqb_label_bold = ta.getBoolean(R.styleable.MqButton_mqb_label_bold, false);
            MqButton_mqb_label_size = ta.getDimension(R.styleable.MqButton_mqb_label_size, 12);

            MqButton_mqb_color = ta.getColor(R.styleable.MqButton_mqb_color, 0xffffffff);
            MqButton_mqb_label_color = ta.getColor(R.styleable.MqButton_mqb_label_color, 0xffffffff);

            MqButton_mqb_border_color = ta.getColor(R.styleable.MqButton_mqb_border_color, 0xffffffff);
            MqButton_mqb_border_width = ta.getDimension(R.styleable.MqButton_mqb_border_width, 0);
            MqButton_mqb_icon_size = ta.getDimension(R.styleable.MqButton_mqb_icon_size, 0);


            // Resource ids default to 0, which setRes treats as no icon. The drawable id is used
            // only by type 7.
            MqButton_mqb_drawable = ta.getResourceId(R.styleable.MqButton_mqb_drawable, 0);
            MqButton_mqb_icon = ta.getResourceId(R.styleable.MqButton_mqb_icon, 0);
            MqButton_mqb_radius = ta.getDimension(R.styleable.MqButton_mqb_radius, DisplayLess.$dp2px(14));

        } finally {
            ta.recycle();
        }

        // Must run after the attributes are read and before setRes, which dereferences the
        // binding's labelTv and iconIv.
        mqButtonLayBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        setRes();
    }

    public void setMqButton_mqb_label(String MqButton_mqb_label) {
        this.MqButton_mqb_label = MqButton_mqb_label;
    }

    public void setMqButton_mqb_label_size(float MqButton_mqb_label_size) {
        this.MqButton_mqb_label_size = MqButton_mqb_label_size;
    }

    public void setMqButton_mqb_radius(float MqButton_mqb_radius) {
        this.MqButton_mqb_radius = MqButton_mqb_radius;
    }

    /**
     * Takes effect only on the next setRes call; for example, setMqButton_mqb_type(3) followed by
     * setRes() applies the type-3 fill and grey label colour.
     */
    public void setMqButton_mqb_type(int type) {
        this.MqButton_mqb_type = type;
    }

    public void setMqButton_mqb_label_bold(boolean MqButton_mqb_label_bold) {
        this.MqButton_mqb_label_bold = MqButton_mqb_label_bold;
    }

    public void setMqButton_mqb_icon_size(float MqButton_mqb_icon_size) {
        this.MqButton_mqb_icon_size = MqButton_mqb_icon_size;
    }

    public float getMqButton_mqb_border_width() {
        return MqButton_mqb_border_width;
    }

    public void setMqButton_mqb_border_width(float MqButton_mqb_border_width) {
        this.MqButton_mqb_border_width = MqButton_mqb_border_width;
    }

    public int getMqButton_mqb_color() {
        return MqButton_mqb_color;
    }

    public void setMqButton_mqb_color(int MqButton_mqb_color) {
        this.MqButton_mqb_color = MqButton_mqb_color;
    }

    public int getMqButton_mqb_icon() {
        return MqButton_mqb_icon;
    }

    public void setMqButton_mqb_icon(int MqButton_mqb_icon) {
        this.MqButton_mqb_icon = MqButton_mqb_icon;
    }

    public int getMqButton_mqb_border_color() {
        return MqButton_mqb_border_color;
    }

    public void setMqButton_mqb_border_color(int MqButton_mqb_border_color) {
        this.MqButton_mqb_border_color = MqButton_mqb_border_color;
    }

    public void setRes() {

        // Set only by type 7, so the generated background below does not overwrite the resource
        // background.
        boolean setRes = false;
        int textColorDeep = parseColor("#303233");
        int textColorGray = parseColor("#9AA0A3");
        int textColorWhite = parseColor("#C6CACC");
        int textColorYellow = parseColor("#303233");


        // 6: 颜色由属性提供；7: 背景由图片资源提供
        switch (MqButton_mqb_type) {
            case 0:
                color1 = parseColor("#FFCF34");
                color2 = parseColor("#FF83A1");
                mqButtonLayBinding.labelTv.setTextColor(textColorYellow);
                break;
            case 1:
                color1 = parseColor("#FFCF34");
                color2 = parseColor("#DB644A");
                mqButtonLayBinding.labelTv.setTextColor(textColorDeep);
                break;
            case 2:
                color1 = parseColor("#FA5570");
                color2 = parseColor("#D73D65");
                mqButtonLayBinding.labelTv.setTextColor(textColorDeep);
                break;
            case 3:
                color1 = parseColor("#E6E9EB");
                color2 = parseColor("#CFCFCF");
                mqButtonLayBinding.labelTv.setTextColor(textColorGray);
                break;
            case 4:
                color1 = parseColor("#CFCFCF");
                color2 = parseColor("#CFCFCF");
                mqButtonLayBinding.labelTv.setTextColor(textColorGray);
                break;

            case 5:
                color1 = parseColor("#FFCF34");
                color2 = parseColor("#C6CACC");
                mqButtonLayBinding.labelTv.setTextColor(parseColor("#303233"));
                break;
            case 6:
                color1 = MqButton_mqb_color;
                color2 = parseColor("#C6CACC");
                mqButtonLayBinding.labelTv.setTextColor(MqButton_mqb_label_color);
                break;
            case 7:
                setRes = true;
                setBackgroundResource(MqButton_mqb_drawable);
                mqButtonLayBinding.labelTv.setTextColor(MqButton_mqb_label_color);
                break;
        }


        // 文本
        mqButtonLayBinding.labelTv.setText(MqButton_mqb_label);
        // The size is in raw pixels because the stored value came from getDimension, so a value
        // passed to the setter must also be in pixels.
        mqButtonLayBinding.labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MqButton_mqb_label_size);
        setTextBold(mqButtonLayBinding.labelTv, MqButton_mqb_label_bold);

        // An icon id of 0 skips this block and leaves the layout's own image. A non-zero size sets
        // width and height to that many pixels, truncated, so 36.6 becomes 36. The cast requires
        // the icon's parent to be a LinearLayout.
        if (MqButton_mqb_icon != 0) {
            mqButtonLayBinding.iconIv.setImageResource(MqButton_mqb_icon);
            if (MqButton_mqb_icon_size != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mqButtonLayBinding.iconIv.getLayoutParams();
                layoutParams.width = (int) MqButton_mqb_icon_size;
                layoutParams.height = (int) MqButton_mqb_icon_size;
                mqButtonLayBinding.iconIv.setLayoutParams(layoutParams);
            }
        }

        // For every type except 7, this builds two drawables with the same radius, border and
        // color1 fill. The pressed one gets alpha 230 of 255, about 90 % opaque, and the state
        // list shows it while the view is pressed.
        if (setRes == false) {
            Drawable unPressedDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(MqButton_mqb_radius)
                    .setSolidColor(color1)
                    .setStrokeWidth(MqButton_mqb_border_width)
                    .setStrokeColor(MqButton_mqb_border_color)
                    .build();
            Drawable prassedDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(MqButton_mqb_radius)
                    .setStrokeWidth(MqButton_mqb_border_width)
                    .setStrokeColor(MqButton_mqb_border_color)
                    .setSolidColor(color1).build();
            prassedDrawable.setAlpha(230);
            Drawable stateListDrawable = new DrawableCreator.Builder()
                    .setUnPressedDrawable(unPressedDrawable)
                    .setPressedDrawable(prassedDrawable)
                    .build();
            this.setBackground(stateListDrawable);
        }

    }

    /**
     * Turns the paint's fake-bold flag on or off. A null view or paint returns early, and any
     * thrown error is swallowed, so a failure leaves the text as it was.
     */
    public static void setTextBold(TextView textView, boolean b) {
        try {
            if (textView == null) {
                return;
            }
            Paint paint = textView.getPaint();
            if (paint == null) {
                return;
            }
            paint.setFakeBoldText(b);
        } catch (Throwable r) {
        }
    }

}
