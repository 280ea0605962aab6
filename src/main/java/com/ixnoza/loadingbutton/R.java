package com.ixnoza.loadingbutton;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int disableClickOnLoading = 2130969048;
        public static final int drawableBottomHeight = 2130969055;
        public static final int drawableBottomWidth = 2130969056;
        public static final int drawableEndHeight = 2130969058;
        public static final int drawableEndWidth = 2130969059;
        public static final int drawableStartHeight = 2130969064;
        public static final int drawableStartWidth = 2130969065;
        public static final int drawableTopHeight = 2130969069;
        public static final int drawableTopWidth = 2130969070;
        public static final int enableCenterDrawables = 2130969085;
        public static final int enableShrink = 2130969086;
        public static final int enableTextInCenter = 2130969087;
        public static final int endCompleteDrawable = 2130969088;
        public static final int endDrawableAppearTime = 2130969089;
        public static final int endDrawableDuration = 2130969090;
        public static final int endFailDrawable = 2130969091;
        public static final int loadingDrawableColor = 2130969426;
        public static final int loadingDrawablePosition = 2130969427;
        public static final int loadingEndDrawableSize = 2130969428;
        public static final int restoreTextWhenEnd = 2130969736;
        public static final int shrinkDuration = 2130970063;

        private attr() {
        }
    }

    public static final class id {
        public static final int Bottom = 2131361802;
        public static final int End = 2131361808;
        public static final int Start = 2131361829;
        public static final int Top = 2131361835;

        private id() {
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
        public static final int LoadingButton_disableClickOnLoading = 0;
        public static final int LoadingButton_enableShrink = 1;
        public static final int LoadingButton_endCompleteDrawable = 2;
        public static final int LoadingButton_endDrawableAppearTime = 3;
        public static final int LoadingButton_endDrawableDuration = 4;
        public static final int LoadingButton_endFailDrawable = 5;
        public static final int LoadingButton_loadingDrawableColor = 6;
        public static final int LoadingButton_loadingDrawablePosition = 7;
        public static final int LoadingButton_loadingEndDrawableSize = 8;
        public static final int LoadingButton_restoreTextWhenEnd = 9;
        public static final int LoadingButton_shrinkDuration = 10;
        public static final int[] DrawableTextView = new int[]{
            R.attr.drawableBottomHeight, R.attr.drawableBottomWidth,
            R.attr.drawableEndHeight, R.attr.drawableEndWidth,
            R.attr.drawableStartHeight, R.attr.drawableStartWidth,
            R.attr.drawableTopHeight, R.attr.drawableTopWidth,
            R.attr.enableCenterDrawables, R.attr.enableTextInCenter};
        public static final int[] LoadingButton = new int[]{
            R.attr.disableClickOnLoading, R.attr.enableShrink,
            R.attr.endCompleteDrawable, R.attr.endDrawableAppearTime,
            R.attr.endDrawableDuration, R.attr.endFailDrawable,
            R.attr.loadingDrawableColor, R.attr.loadingDrawablePosition,
            R.attr.loadingEndDrawableSize, R.attr.restoreTextWhenEnd,
            R.attr.shrinkDuration};

        private styleable() {
        }
    }
}
