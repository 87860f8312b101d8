/*
 * TextView that puts small colored tag chips before its text. setContentAndTag builds a
 * SpannableStringBuilder in which each tag's characters are covered by a TagSpan; the span
 * reserves the chip's width in getSize and paints the rounded block and white text in draw.
 */
package com.velbenia.jxedu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import java.util.List;

/**
 * 内容前带彩色小标签的TextView，如 [单选2分] 题目内容
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param content 正文
     * @param tagList 标签文字，依次显示在正文前
     * @param type    题型："1" 单选、"2" 多选、"3" 判断，决定标签颜色
     */
    public void setContentAndTag(String content, List<String> tagList, String type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tagList != null) {
            float density = getResources().getDisplayMetrics().density;
            for (String tag : tagList) {
                // Null or empty tags are skipped and take no space.
                if (tag == null || tag.length() == 0) continue;
                // Tags ["A", "B"] with content "Q" give "ABQ", with spans over 0..1 and 1..2.
                int start = builder.length();
                builder.append(tag);
                // All tags in one call share the color chosen by type.
                builder.setSpan(new TagSpan(tagColor(type), density), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }

    private static int tagColor(String type) {
        if ("2".equals(type)) return Color.parseColor("#ffa500");
        if ("3".equals(type)) return Color.parseColor("#4CAF50");
        // Any other type, including "1" and null, gets the default color.
        return Color.parseColor("#3F51B5");
    }

    /**
     * 圆角色块 + 白色小字
     */
    private static class TagSpan extends ReplacementSpan {
        private final int mColor;
        private final float mPadH, mPadV, mMargin, mRadius;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        TagSpan(int color, float density) {
            mColor = color;
            // Sizes are in dp: at density 2 the side padding is 8px and the margin 12px.
            mPadH = 4 * density;
            mPadV = 1 * density;
            mMargin = 6 * density;
            mRadius = 3 * density;
        }

        private void setup(Paint paint) {
            // The TextView's paint is copied into a private paint and its size reduced to 75%, so
            // the shared paint is left unchanged.
            mPaint.set(paint);
            mPaint.setTextSize(paint.getTextSize() * 0.75f);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            setup(paint);
            // Line metrics come from the full-size paint, so a tag does not make the line shorter.
            if (fm != null) paint.getFontMetricsInt(fm);
            // Width is the small-text width plus both side paddings plus a trailing margin that is
            // left blank as a gap: 30px text at density 2 gives 30 + 16 + 12 = 58.
            return Math.round(mPaint.measureText(text, start, end) + 2 * mPadH + mMargin);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            setup(paint);
            //以正常文字的竖直中线为中心
            float center = y + (paint.ascent() + paint.descent()) / 2f;
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Half the chip height is half the small font's height plus the vertical padding.
            float half = (fm.descent - fm.ascent) / 2f + mPadV;
            // The margin is not included, so the chip stops short of the reserved width.
            float width = mPaint.measureText(text, start, end) + 2 * mPadH;
            mRect.set(x, center - half, x + width, center + half);
            mPaint.setColor(mColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
            mPaint.setColor(Color.WHITE);
            // The baseline offset centers the small text on the same center line as the chip.
            canvas.drawText(text, start, end, x + mPadH, center - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }
}
