// Stand-in for noober BackgroundLibrary's DrawableCreator: builds a rounded, filled, stroked shape or a pressed/unpressed selector.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private float cornersRadius;
        private Integer solidColor;
        private float strokeWidth;
        private int strokeColor;
        private Drawable pressedDrawable;
        private Drawable unPressedDrawable;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setPressedDrawable(Drawable pressedDrawable) {
            this.pressedDrawable = pressedDrawable;
            return this;
        }

        public Builder setUnPressedDrawable(Drawable unPressedDrawable) {
            this.unPressedDrawable = unPressedDrawable;
            return this;
        }

        /** With pressed/unpressed drawables set: a selector of them; otherwise the shape. */
        public Drawable build() {
            if (pressedDrawable != null || unPressedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (pressedDrawable != null) states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                if (unPressedDrawable != null) states.addState(new int[]{-android.R.attr.state_pressed}, unPressedDrawable);
                return states;
            }
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(cornersRadius);
            if (solidColor != null) shape.setColor(solidColor);
            if (strokeWidth > 0) shape.setStroke((int) strokeWidth, strokeColor);
            return shape;
        }
    }
}
