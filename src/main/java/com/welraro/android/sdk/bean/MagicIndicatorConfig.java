/*
 * Serializable style settings for a tab indicator, made through the nested Builder, which holds
 * the defaults. build() copies every builder field into the config, so changing the builder later
 * does not affect a config already built, except for enabledPositions, whose array reference is
 * shared. A few width and height setters round odd values up to even ones.
 */
package com.welraro.android.sdk.bean;

import android.graphics.Color;

import java.io.Serializable;

public class MagicIndicatorConfig implements Serializable {

    private int normalColor;
    private int selectedColor;
    private int indicatorColor;
    private int lineHeight;
    private int lineWidth;
    private int lineMargin;
    private int textSize;
    private int selectedTextSize;
    private boolean adjustMode;
    private boolean smoothScroll;
    private int xOffset;
    private int yOffset;
    private boolean followTouch;
    private boolean skimOver;
    private int gravity;
    private boolean[] enabledPositions;
    private int lineRadius;
    private int itemSpacing;
    private int itemPadding;
    private int itemGap;
    private int itemWidth;
    private int barWidth;
    private int paddingLeft;
    private int paddingRight;

    public MagicIndicatorConfig(Builder builder) {
        this.normalColor = builder.normalColor;
        this.selectedColor = builder.selectedColor;
        this.indicatorColor = builder.indicatorColor;
        this.lineHeight = builder.lineHeight;
        this.lineWidth = builder.lineWidth;
        this.lineMargin = builder.lineMargin;
        this.textSize = builder.textSize;
        this.selectedTextSize = builder.selectedTextSize;
        this.adjustMode = builder.adjustMode;
        this.smoothScroll = builder.smoothScroll;
        this.xOffset = builder.xOffset;
        this.yOffset = builder.yOffset;
        this.followTouch = builder.followTouch;
        this.skimOver = builder.skimOver;
        this.gravity = builder.gravity;
        // Only the array reference is copied, so changes to the array made after build() show up
        // in this config.
        this.enabledPositions = builder.enabledPositions;
        this.lineRadius = builder.lineRadius;
        this.itemSpacing = builder.itemSpacing;
        this.itemPadding = builder.itemPadding;
        this.itemGap = builder.itemGap;
        this.itemWidth = builder.itemWidth;
        this.barWidth = builder.barWidth;
        this.paddingLeft = builder.paddingLeft;
        this.paddingRight = builder.paddingRight;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getLineMargin() {
        return lineMargin;
    }

    public int getLineRadius() {
        return lineRadius;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getSelectedTextSize() {
        return selectedTextSize;
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    public int getGravity() {
        return gravity;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public static class Builder {
        /**
         * Color.parseColor runs each time a Builder is created, giving the default colours as
         * ints.
         */
        private int normalColor = Color.parseColor("#DBB5FF");
        private int selectedColor = Color.parseColor("#FFFFFF");
        private int indicatorColor = Color.parseColor("#fed428");
        private int lineHeight;
        private int lineWidth;
        /**
         * lineMargin and xOffset default to -1, while the other unset ints default to 0.
         */
        private int lineMargin = -1;
        private int textSize = 13;
        private int selectedTextSize = 13;
        /**
         * adjustMode is the only boolean that defaults to true.
         */
        private boolean adjustMode = true;
        private boolean smoothScroll;
        private int xOffset = -1;
        private int yOffset;
        private boolean followTouch;
        private boolean skimOver;
        private int gravity;
        private boolean[] enabledPositions;
        private int lineRadius;
        private int itemSpacing;
        private int itemPadding;
        private int itemGap;
        private int itemWidth;
        private int barWidth;
        private int paddingLeft;
        private int paddingRight;

        public MagicIndicatorConfig build() {
            return new MagicIndicatorConfig(this);
        }

        public Builder setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public Builder setLineHeight(int lineHeight) {
            this.lineHeight = lineHeight;
            // An odd value is raised to the next even number, for example 5 becomes 6. A negative
            // odd value such as -3 gives -1 here, so it is kept as it is.
            if (this.lineHeight % 2 == 1) {
                this.lineHeight += 1;
            }
            return this;
        }

        public Builder setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
            // Same even rounding as setLineHeight: 7 becomes 8, while 8 stays 8.
            if (this.lineWidth % 2 == 1) {
                this.lineWidth += 1;
            }
            return this;
        }

        public Builder setLineMargin(int lineMargin) {
            this.lineMargin = lineMargin;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setSelectedTextSize(int selectedTextSize) {
            this.selectedTextSize = selectedTextSize;
            return this;
        }

        public Builder setFollowTouch(boolean followTouch) {
            this.followTouch = followTouch;
            return this;
        }

        public Builder setAdjustMode(boolean adjustMode) {
            this.adjustMode = adjustMode;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setBarWidth(int barWidth) {
            this.barWidth = barWidth;
            // Same even rounding: a bar width of 1 becomes 2, and 0 stays 0.
            if (this.barWidth % 2 == 1) {
                this.barWidth += 1;
            }
            return this;
        }

        public Builder setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            // Same even rounding: 3 becomes 4; negative odd widths are not changed.
            if (this.itemWidth % 2 == 1) {
                this.itemWidth += 1;
            }
            return this;
        }
    }
}
