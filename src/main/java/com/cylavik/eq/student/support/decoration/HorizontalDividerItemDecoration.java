/*
 * Draws horizontal divider bands under the items of a vertical list, built from the base Builder
 * plus margin settings. getDividerBound places a band of mSize px starting at the child's bottom
 * plus its bottom margin. The band spans the parent width minus padding and the per-position left
 * and right margins, and follows the child's translation so dividers move with animating items.
 * setItemOffsets reserves mSize below each item that has a divider.
 */
package com.cylavik.eq.student.support.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表中各项下方的横向分割线，左右可留边距
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * 按位置给出分割线的左右边距（px）
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider mMarginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginProvider = builder.mMarginProvider;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        // The cast holds because children laid out by a RecyclerView carry
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The int casts drop any fractional translation.
        int tx = (int) child.getTranslationX();
        int ty = (int) child.getTranslationY();
        Rect bound = new Rect();
        // With paddings of 16 and margins of 24, a 1080px-wide parent gives left 40 and right 1040
        // when tx is 0.
        bound.left = parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent) + tx;
        bound.right = parent.getWidth() - parent.getPaddingRight()
                - mMarginProvider.dividerRightMargin(position, parent) + tx;
        // Starting below the bottom margin puts the band inside the space reserved by
        // setItemOffsets.
        bound.top = child.getBottom() + params.bottomMargin + ty;
        bound.bottom = bound.top + mSize;
        return bound;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only a bottom offset is reserved, matching a band drawn under the child.
        outRect.set(0, 0, 0, mSize);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * By default dividers span the full padded width.
         */
        private MarginProvider mMarginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        /**
         * Gives the same margins at every position. A later margin or marginProvider call replaces
         * the earlier one.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            });
        }

        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        /**
         * Each call creates a new decoration from the builder's current settings.
         */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
