/*
 * Draws date section headers for an invoice RecyclerView by grouping consecutive rows whose
 * RecordDate formats to the same day, and drawing a header band above the first row of each run.
 * getItemOffsets reserves headerHeight above each group-starting row and itemSpacing above the
 * others, onDraw paints headers into that reserved space, and onDrawOver paints a pinned header at
 * the top for the first visible row's group. Adapter layout positions are shifted by headerCount
 * to index the shared items list, so that list must match the adapter's row order. Each header's
 * count and total come from InvoiceQueries.findGroupSummary, keyed by the day and userId.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import base.util.log.Logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceAmount;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.MoneyUtils;

/**
 * 发票列表按日期分组显示
 * 主要用作吸在顶部的日期 header
 */
public class InvoicesPinnedSectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * These pixel defaults are replaced in the Context constructor by values converted from dp.
     */
    private int headerHeight,itemSpacing,iconTextGap = 12,textColor = Color.parseColor("#FF999999"),iconLeft = 24,textRightPadding = 24;
    /**
     * Number of adapter rows ahead of the first entry in items; every position is reduced by this
     * before indexing items.
     */
    private int headerCount = 0;
    private int backgroundColor = Color.parseColor("#FFDFDFDF");
    private int textSize = 11;

    /**
     * Entries are cast to CheckableExpandableInvoice when read, so every non-null entry must be of
     * that type.
     */
    private List<ExpandableItemBase> items = new ArrayList<>();

    /**
     * Only the Context constructor creates the paint, bounds rects and icon that all three drawing
     * methods use.
     */
    private Paint paint;
    private Rect titleBounds;
    private Rect totalBounds;
    private Bitmap dateIcon;

    /**
     * Read from SystemConfig when the decoration is built and passed to every group summary
     * lookup.
     */
    private String userId = SystemConfig.getInstance().getAlipayInvoiceMatchs();

    public List<ExpandableItemBase> getItems() {
        return items;
    }
    public int getHeaderCount() {
        return headerCount;
    }
    public String getUserId() {
        return userId;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }
    public void setItems(List<ExpandableItemBase> items) {
        // Replaces the reference; the adapter's list and this one must stay the same rows for
        // headers to line up.
        this.items = items;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }


    public InvoicesPinnedSectionDecoration() {
    }

    public InvoicesPinnedSectionDecoration(Context context, List<ExpandableItemBase> items) {
        this.items=items;

        paint = new Paint();
        titleBounds = new Rect();
        totalBounds = new Rect();
        backgroundColor = context.getResources().getColor(R.color.eip_gray1);
        textColor = context.getResources().getColor(R.color.eip_text_color_1);
        headerHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        itemSpacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        iconTextGap = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        iconLeft = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        textRightPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        // The 11 is scaled as dp, not sp, so system font scaling does not change the header text.
        textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, context.getResources().getDisplayMetrics());

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        dateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_invoice_mail_date);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left5 = parent.getPaddingLeft();
        int right5 = parent.getWidth() - parent.getPaddingRight();

        int childCount5 = parent.getChildCount();

        for (int i = 0; i < childCount5; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Layout position, not adapter position, so it matches where the child is currently
            // drawn.
            int position = params.getViewLayoutPosition() - getHeaderCount();

            // Rows outside items, such as adapter headers or footers, get no section header.
            if (items == null || items.isEmpty() || position > items.size() - 1 || position < 0) {
                continue;
            }


            String text = "";
            // A null entry gives an empty day label, which then differs from any non-empty
            // neighbour.
            if(items.get(position) != null)
                text = DateUtils.formatDateTimeWith(((CheckableExpandableInvoice)items.get(position)).invoiceItem.RecordDate,"%d年%02d月%02d日");

            if(position > -1) {
                if(position == 0) {//第一个
                    drawHeader(c, left5, right5, child, params, position, text);
                } else {
                    String preText = "";
                    if(items.get(position-1) != null)
                        preText = DateUtils.formatDateTimeWith(((CheckableExpandableInvoice)items.get(position-1)).invoiceItem.RecordDate,"%d年%02d月%02d日");

                    // A header is drawn only when the day changes; this test must match the one in
                    // getItemOffsets, or a header would be painted over rows that have no reserved
                    // gap.
                    if(!text.equals(preText)) {
                        drawHeader(c, left5, right5, child, params, position, text);
                    }
                }
            }

        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position4 = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Reduced by headerCount below so it can be compared with an index into items to find the
        // last row.
        int itemCount = parent.getAdapter().getItemCount();

        //减去头
        position4 -= getHeaderCount();
        itemCount -= getHeaderCount();

        if(items == null || items.isEmpty() || position4 > items.size()-1 || position4 < 0) return;

        // The first row always starts a group, so it always gets a header gap.
        if (position4 == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            String text = "";
            if(items.get(position4) != null)
                text = DateUtils.formatDateTimeWith(((CheckableExpandableInvoice)items.get(position4)).invoiceItem.RecordDate,"%d年%02d月%02d日");


            String preText = "";
            if(items.get(position4-1) != null)
                preText = DateUtils.formatDateTimeWith(((CheckableExpandableInvoice)items.get(position4-1)).invoiceItem.RecordDate,"%d年%02d月%02d日");

            if (!text.equals(preText)) {
                // The last row also gets itemSpacing below it; for example a last row that starts
                // a new day gets headerHeight on top and itemSpacing at the bottom.
                if (position4 == itemCount - 1) {
                    outRect.set(0, headerHeight, 0, itemSpacing);
                } else {
                    outRect.set(0, headerHeight, 0, 0);
                }
            } else {
                if (position4 == itemCount - 1) {
                    outRect.set(0, itemSpacing, 0, itemSpacing);
                } else {
                    outRect.set(0, itemSpacing, 0, 0);
                }
            }
        }

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        View itemView4;
        boolean transformed = false;

        // Requires a LinearLayoutManager; another layout manager would fail this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int position2 = layoutManager.findFirstVisibleItemPosition();
        final int originalPosition = position2;
        position2 -= getHeaderCount();

        if (items == null || items.isEmpty() || position2 > items.size() - 1 || position2 < 0) {
            return;
        }

        // The view holder is looked up with the unshifted position because layout positions count
        // adapter headers too.
        itemView4 = parent.findViewHolderForLayoutPosition(originalPosition).itemView;

        String text = "";
        CheckableExpandableInvoice item = (CheckableExpandableInvoice)items.get(position2);
        if(item != null)
            text = DateUtils.formatDateTimeWith(item.invoiceItem.RecordDate,"%d年%02d月%02d日");

        // When the next row belongs to another day, this row is the last of its group, and the
        // pinned header is pushed up as that row scrolls away.
        if(position2 + 1 < items.size()) {
            String nextText = "";
            CheckableExpandableInvoice nextItem = (CheckableExpandableInvoice)items.get(position2+1);
            if(nextItem != null)
                nextText = DateUtils.formatDateTimeWith(nextItem.invoiceItem.RecordDate,"%d年%02d月%02d日");

            if(!text.equals(nextText)) {
                Logger.debug("lmn", "onDrawOver() called with: c = [" + itemView4.getTop());
                // Example with headerHeight 108 px: a row 90 px tall with top at -20 has bottom
                // 70, which is under 108, so the canvas moves by 70 - 108 = -38 and the header's
                // bottom edge meets the row's bottom.
                if (itemView4.getHeight() + itemView4.getTop() < headerHeight) {
                    // Saved before translating so that restore at the end undoes only this shift.
                    c.save();
                    transformed = true;
                    c.translate(0, (itemView4.getHeight() + itemView4.getTop() - headerHeight));
                }
            }
        }

        //颜色背景
        paint.setColor(backgroundColor);
        // Drawn at the list's padded top, not relative to any child, which keeps the header fixed
        // while rows scroll beneath it.
        c.drawRect(parent.getPaddingLeft(),
                parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight,
                paint);
        //文字颜色
        paint.setColor(textColor);
        //日历图标
        c.drawBitmap(dateIcon, iconLeft, parent.getPaddingTop() + headerHeight - ((headerHeight / 2 + dateIcon.getHeight() / 2)), paint);


        //绘制文字
        String text2 = "";//发票张数
        String text3 = "";//合计
        // The summary is queried on each draw pass, keyed by the day in dash-separated numeric
        // form.
        InvoiceAmount data = item == null ? null : InvoiceQueries.findGroupSummary(DateUtils.formatDateTimeWith(item.invoiceItem.RecordDate, "%d-%02d-%02d"), userId);
        if (data != null) {
            // Without a summary both strings stay empty, so only the band and icon are drawn.
            text2 = String.format("%s(%s张)",text,data.label);
            text3 = String.format("合计：%s元",MoneyUtils.formatDecimal(data.amount));
        }

        // Bounds are measured with the current paint text size; titleBounds height also sets the
        // baseline of the right-hand total.
        paint.getTextBounds(text2, 0, text2.length(), titleBounds);
        paint.getTextBounds(text3, 0, text3.length(), totalBounds);
        //标题文字
        c.drawText(text2, iconLeft + dateIcon.getWidth() + iconTextGap,
                parent.getPaddingTop() + headerHeight - (headerHeight / 2 - titleBounds.height() / 2), paint);
        //右侧总金额
        c.drawText(text3, itemView4.getWidth() - totalBounds.width() - textRightPadding,
                parent.getPaddingTop() + headerHeight - (headerHeight / 2 - titleBounds.height() / 2), paint);
        

        // Restores only when save was called above, keeping save and restore calls balanced.
        if (transformed) {
            c.restore();
        }
    }





    /**
     * Draws one header band in the gap getItemOffsets left above child, with the calendar icon,
     * the day with count on the left and the total on the right.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position, String text) {
        String text2 = "";
        String text3 = "";

        CheckableExpandableInvoice item = ((CheckableExpandableInvoice) items.get(position));

        // A null entry skips the query, leaving both strings empty.
        InvoiceAmount data = item == null ? null : InvoiceQueries.findGroupSummary(DateUtils.formatDateTimeWith(item.invoiceItem.RecordDate, "%d-%02d-%02d"), userId);
        if (data != null) {
            text2 = String.format("%s(%s张)",text,data.label);
            text3 = String.format("合计：%s元",MoneyUtils.formatDecimal(data.amount));
        }

        // The band spans the full padded width, from headerHeight above the child's top margin
        // down to that margin.
        paint.setColor(backgroundColor);
        // 相当于在recyclerview的上面绘制了一个图
        c.drawRect(left,child.getTop() - params.topMargin - headerHeight,right, child.getTop() - params.topMargin, paint);

        // Icon top is the band bottom minus half the band and half the icon, e.g. band 108 px and
        // icon 48 px puts it 78 px above the bottom, leaving 30 px above and below.
        c.drawBitmap(dateIcon
                , iconLeft
                , child.getTop() - params.topMargin - ((headerHeight / 2 + dateIcon.getHeight() / 2)), paint);

        paint.setColor(textColor);

        // 用paint的getTextBounds，方便使用，Rect的意思是一个矩形，并不是代表一个dom对象
        paint.getTextBounds(text2, 0, text2.length(), titleBounds);
        paint.getTextBounds(text3, 0, text3.length(), totalBounds);

        // Text starts after the icon plus iconTextGap; the baseline sits half the band height
        // minus half the text height above the band bottom, centring the text vertically.
        c.drawText(text2
                , iconLeft + dateIcon.getWidth() + iconTextGap
                , child.getTop() - params.topMargin - ((headerHeight / 2 - titleBounds.height() / 2))
                , paint);

        // Right-aligned by subtracting the measured total width and textRightPadding from the
        // child's width.
        c.drawText(text3
                , child.getWidth() - totalBounds.width() - textRightPadding
                , child.getTop() - params.topMargin - ((headerHeight / 2 - titleBounds.height() / 2))
                , paint);
    }



}
