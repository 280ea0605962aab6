package com.ixnoza.drawabletextview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int drawableBottomHeight = 2130969055;
        public static final int drawableBottomWidth = 2130969056;
        public static final int drawableEndHeight = 2130969058;
        public static final int drawableEndWidth = 2130969059;
        public static final int drawableStartHeight = 2130969064;
        public static final int drawableStartWidth = 2130969065;
        public static final int drawableTopHeight = 2130969069;
        public static final int drawableTopWidth = 2130969070;
        public static final int enableCenterDrawables = 2130969085;
        public static final int enableTextInCenter = 2130969087;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int DrawableTextView_drawableBottomHeight = 0;
        public static final int DrawableTextView_drawableBottomWidth = 1;
        public static final int DrawableTextView_drawableEndHeight = 2;
        public static final int DrawableTextView_drawableEndWidth = 3;
        public static final int DrawableTextView_drawableStartHeight = 4;
        public static final int DrawableTextView_drawableStartWidth = 5;
        public static final int DrawableTextView_drawableTopHeight = 6;
        public static final int DrawableTextView_drawableTopWidth = 7;
        public static final int DrawableTextView_enableCenterDrawables = 8;
        public static final int DrawableTextView_enableTextInCenter = 9;
        public static final int[] DrawableTextView = new int[]{
            R.attr.drawableBottomHeight, R.attr.drawableBottomWidth,
            R.attr.drawableEndHeight, R.attr.drawableEndWidth,
            R.attr.drawableStartHeight, R.attr.drawableStartWidth,
            R.attr.drawableTopHeight, R.attr.drawableTopWidth,
            R.attr.enableCenterDrawables, R.attr.enableTextInCenter};

        private styleable() {
        }
    }
}
