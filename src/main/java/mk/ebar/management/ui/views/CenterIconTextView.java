/*
 * Keeps a text view's text and compound drawables centred together as one block by recomputing
 * padding whenever size, text, drawables or padding change. The constructor may tint and resize
 * the drawables from styled attributes, then records the base padding. applyIconPadding measures
 * the longest text line and the drawable sizes and sets the same padding on opposite sides, never
 * below the base values. Every overridden setter calls the superclass first and then re-applies
 * the padding.
 */
package mk.ebar.management.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CenterIconTextView extends AppCompatTextView {
    /**
     * Reused by getTextBounds across calls and created lazily, so no Rect is allocated on each
     * padding pass.
     */
    public Rect textBounds;
    /**
     * Tint read from attribute index 2; 0 means no tint is applied.
     */
    public int tintColor = 0;
    /**
     * Square icon side in pixels from attribute index 1, or -1 when the attribute is absent.
     */
    public int iconSize;
    /**
     * Padding floors for applyIconPadding; left and right follow later setPadding calls, while top
     * and bottom stay as captured at construction.
     */
    public int basePaddingLeft;
    public int basePaddingRight;
    public final int basePaddingTop;
    public final int basePaddingBottom;

    public CenterIconTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray;
        // Without attributes nothing is tinted or resized, and only the base padding is captured.
        if (attributeSet != null) {
            typedArray = context.obtainStyledAttributes(attributeSet, CenterIconTextViewAttrs.attrs);
            tintColor = typedArray.getColor(2, 0);
            iconSize = typedArray.getDimensionPixelSize(1, -1);
            // This setter re-runs the padding pass, which does nothing yet because the measured
            // size is still 0.
            setCompoundDrawablePadding((int) typedArray.getDimension(0, 0));

            // An iconSize of 0 still enters this block, but it skips resizing and falls back to
            // intrinsic bounds below.
            if (tintColor != 0 || iconSize != -1) {
                Drawable[] compoundDrawables = getCompoundDrawables();
                if (compoundDrawables.length == 4) {
                    Drawable[] updatedDrawables = new Drawable[4];
                    for (int i = 0; i < updatedDrawables.length; i++) {
                        Drawable drawable = compoundDrawables[i];
                        if (drawable != null) {
                            if (tintColor != 0) {
                                // mutate gives this drawable its own state, so the tint does not
                                // spread to other users of the same drawable.
                                drawable = drawable.mutate();
                                drawable.setTint(tintColor);
                            }

                            if (iconSize > 0) {
                                Rect bounds = drawable.getBounds();
                                bounds.set(0, 0, iconSize, iconSize);
                            }

                            updatedDrawables[i] = drawable;
                        }
                    }

                    // Resized drawables go through setCompoundDrawables, which uses their current
                    // bounds; otherwise intrinsic bounds replace them.
                    if (iconSize > 0) {
                        setCompoundDrawables(updatedDrawables[0], updatedDrawables[1], updatedDrawables[2], updatedDrawables[3]);
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(updatedDrawables[0], updatedDrawables[1], updatedDrawables[2], updatedDrawables[3]);
                    }
                }
            }

            typedArray.recycle();
        }

        // Read after the attribute work, so these hold the padding from XML before any centring.
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
    }

    // Bounds of the longest line of text, as it is drawn.
    private Rect getTextBounds() {
        // The longest line is chosen by character count, not rendered width, so a line of wide
        // glyphs can be passed over for a longer but narrower one.
        if (textBounds == null) {
            textBounds = new Rect();
        }

        Paint paint = getPaint();
        String text = getText().toString();

        if (text.isEmpty()) {
            text = "";
        } else {
            List<String> lines = new ArrayList<>();

            // Split text into lines at '\n'; StringTokenizer skips empty lines
            StringTokenizer tokenizer = new StringTokenizer(text, "\n", false);
            while (tokenizer.hasMoreTokens()) {
                lines.add(tokenizer.nextToken());
            }

            // Reached when the text is made only of newline characters, since no tokens remain.
            if (lines.isEmpty()) {
                text = "";
            } else if (lines.size() == 1) {
                if (isAllCaps()) {
                    text = lines.get(0).toUpperCase();
                } else {
                    text = lines.get(0);
                }
            } else {
                String lengthiestLine = lines.get(0);
                // Strict comparison keeps the first of equally long lines; for lines ab, cdef and
                // wxyz it picks cdef.
                for (int index = 0; index < lines.size() - 1; index++) {
                    if (lines.get(index + 1).length() > lengthiestLine.length()) {
                        lengthiestLine = lines.get(index + 1);
                    }
                }

                // Uppercasing makes the measured text match what an all-caps transformation draws,
                // since capitals can be wider.
                if (isAllCaps()) {
                    text = lengthiestLine.toUpperCase();
                } else {
                    text = lengthiestLine;
                }
            }
        }

        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds;
    }

    @Override
    public final boolean isAllCaps() {
        TransformationMethod method = getTransformationMethod();
        if (method == null) {
            return false;
        }
        // Matches by simple class name, so only a transformation class with exactly this name
        // counts as all caps.
        return method.getClass().getSimpleName().equals("AllCapsTransformationMethod");
    }

    public final void updateDrawablePadding() {
        // Uses the last measured size, so before the first measure both are 0 and the pass does
        // nothing.
        this.applyIconPadding(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The new size is passed directly, because the measured size is what changed.
        super.onSizeChanged(w, h, oldw, oldh);
        this.applyIconPadding(w, h);
    }

    // Pads the view so that the text and its compound drawables sit centred.
    public final void applyIconPadding(int w, int h) {
        // Zero width or height means the view is not laid out yet, and padding against it would be
        // meaningless.
        if (w != 0 && h != 0) {
            Drawable[] compoundDrawables = this.getCompoundDrawables();
            if (compoundDrawables.length == 4) {
                Drawable startDrawable = compoundDrawables[0];
                Drawable topDrawable = compoundDrawables[1];
                Drawable endDrawable = compoundDrawables[2];
                Drawable bottomDrawable = compoundDrawables[3];

                if (startDrawable == null && endDrawable == null && topDrawable == null && bottomDrawable == null) {
                    return;
                }

                Rect bounds = getTextBounds();

                int textWidth = bounds.width();
                int startWidth = 0;
                int endWidth = 0;
                // Height is one line's bounds plus a line height for each extra line; three lines
                // with bounds 14 and line height 20 give 14 + 2 × 20 = 54.
                int textHeight = bounds.height() + Math.max(0, getLineCount() - 1) * getLineHeight();
                int topHeight = 0;
                int bottomHeight = 0;
                int iconPadding = getCompoundDrawablePadding();

                // A gap of at least 2 px is assumed on each side of every drawable.
                if (iconPadding < 2) {
                    iconPadding = 2;
                }

                if (startDrawable != null) {
                    startWidth = startDrawable.getBounds().width();
                }

                if (endDrawable != null) {
                    endWidth = endDrawable.getBounds().width();
                }

                if (topDrawable != null) {
                    topHeight = topDrawable.getBounds().height();
                }

                if (bottomDrawable != null) {
                    bottomHeight = bottomDrawable.getBounds().height();
                }

                // Each present drawable adds twice the gap. With width 200, one side drawable 24
                // wide, text 80 and gap 8, this gives (200 - 24 - 16 - 80) / 2 = 40 on both sides.
                // With no side drawable the last branch runs with width 0.
                int horizontalPadding;
                if (startDrawable != null && endDrawable != null) {
                    horizontalPadding = (w - startWidth - endWidth - textWidth - iconPadding * 4) / 2;
                } else if (startDrawable != null) {
                    horizontalPadding = (w - startWidth - iconPadding * 2 - textWidth) / 2;
                } else {
                    horizontalPadding = (w - endWidth - iconPadding * 2 - textWidth) / 2;
                }

                // Same scheme vertically. It can go negative when the content exceeds the view,
                // and the max with the base padding absorbs that.
                int verticalPadding;
                if (topDrawable != null && bottomDrawable != null) {
                    verticalPadding = (h - topHeight - bottomHeight - textHeight - iconPadding * 4) / 2;
                } else if (topDrawable != null) {
                    verticalPadding = (h - topHeight - iconPadding * 2 - textHeight) / 2;
                } else {
                    verticalPadding = (h - bottomHeight - iconPadding * 2 - textHeight) / 2;
                }

                // Calling super.setPadding leaves the base padding untouched and does not re-enter
                // this method; equal values on opposite sides centre the block.
                super.setPadding(
                        Math.max(basePaddingLeft, horizontalPadding),
                        Math.max(basePaddingTop, verticalPadding),
                        Math.max(horizontalPadding, basePaddingRight),
                        Math.max(verticalPadding, basePaddingBottom)
                );
            }
        }
    }

    @Override
    public void setCompoundDrawablePadding(int pad) {
        // The drawable gap feeds the padding formula, so padding is recomputed.
        super.setCompoundDrawablePadding(pad);
        this.updateDrawablePadding();
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        this.updateDrawablePadding();
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        this.updateDrawablePadding();
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        this.updateDrawablePadding();
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        this.updateDrawablePadding();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Only left and right become new floors; the top and bottom floors were fixed at
        // construction.
        super.setPadding(left, top, right, bottom);
        this.basePaddingLeft = left;
        this.basePaddingRight = right;
        this.updateDrawablePadding();
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // New text changes the longest line and the line count, so padding is recomputed.
        super.setText(text, type);
        this.updateDrawablePadding();
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        this.updateDrawablePadding();
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        this.updateDrawablePadding();
    }
}
