/*
 * Draws month section headers for an invoice list in a RecyclerView and pins the current month's
 * header to the top while scrolling. getItemOffsets reserves headerHeight above the first item and
 * above each item whose send-time year-month differs from the previous item's, and sectionSpacing
 * above the others. onDraw then paints a header into each such gap through drawHeader, and
 * onDrawOver paints the pinned header for the first visible item. Adapter positions map to the
 * shared items list by subtracting headerCount, and each header's count label and total come from
 * InvoiceQueries, with the query chosen by monthOnly.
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.MoneyUtils;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceModelItem;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceAmount;

/**
 * Every element of items is cast to InvoiceModelItem when read, so the list must hold only that
 * type or nulls; a null element yields an empty month title.
 */
public class PinnedSectionDecoration  extends RecyclerView.ItemDecoration {

    // 标题数量
    private int headerCount = 0;
    // 头背景色：#dfdfdf
    @ColorInt
    private int backgroundColor = Color.parseColor("#FFDFDFDF");
    // 头文本色: #999999
    @ColorInt
    private int textColor = Color.parseColor("#FF999999");
    // 字体大小
    private int textSize = 11;
    // 头部高度
    private int headerHeight;
    // 内部的分割距离
    private int sectionSpacing;
    // icon与文本的间隔
    private int iconTextGap = 12;
    private int padding = 10;
    // icon 距左边的距离
    private int iconMarginLeft = 24;
    // 是否按月划分
    private boolean monthOnly = false;

    private Context context;
    /**
     * One Paint serves background, icon and text, and its colour is switched before each part, so
     * each setColor must stay directly before the drawing it belongs to.
     */
    private Paint paint;
    /**
     * Scratch rects are refilled by getTextBounds on every header draw instead of allocating new
     * ones; the left text's height also sets the baseline for the right text.
     */
    private Rect leftTextBounds;
    private Rect rightTextBounds;
    /**
     * Decoded once; its width places the left text and its height centres the icon in the header
     * band.
     */
    private Bitmap icon;

    /**
     * Assignment shares the caller's list, so later changes the caller makes to it show up on the
     * next layout or draw.
     */
    private List<ExpandableItemBase> items = new ArrayList<>();

    /**
     * Leaves paint, the bounds rects and icon unset and headerHeight at 0; only the two-argument
     * constructor creates what the drawing callbacks use.
     */
    public PinnedSectionDecoration() {
    }

    /**
     * Each dp size becomes pixels with the current display metrics, e.g. headerHeight 36 dp at
     * density 3.0 gives 108 px; the (int) cast drops fractional pixels. Colours from resources
     * replace the hex defaults.
     */
    public PinnedSectionDecoration(Context context, List<ExpandableItemBase> items) {
        this.context = context;
        this.items = items;

        paint = new Paint();
        leftTextBounds = new Rect();
        rightTextBounds = new Rect();

        backgroundColor = context.getResources().getColor(R.color.eip_gray1);
        textColor = context.getResources().getColor(R.color.eip_text_color_1);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        sectionSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        iconTextGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        iconMarginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, context.getResources().getDisplayMetrics());

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_invoice_mail_date);
    }

    public List<ExpandableItemBase> getItems() {
        return items;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public boolean isMonthOnly() {
        return monthOnly;
    }

    /**
     * The number of adapter positions before the first entry of items; all three callbacks
     * subtract it, so it must match the adapter or titles shift by that many rows.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setItems(List<ExpandableItemBase> items) {
        this.items = items;
    }

    /**
     * Chooses the summary query used for header labels: by month alone when true, by recipient
     * address and month when false.
     */
    public void setMonthOnly(boolean monthOnly) {
        this.monthOnly = monthOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Layout position is used rather than adapter position, so the result matches what onDraw
        // computes for the same view.
        int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        int itemCount = parent.getAdapter().getItemCount();
        // Example: headerCount 1 and layout position 3 give pos 2, which reads items.get(2);
        // header rows give negative pos and fall outside the guard below.
        int pos = viewLayoutPosition - getHeaderCount();
        int itemsCount = itemCount - getHeaderCount();
        if (items != null && !items.isEmpty() && pos <= items.size() - 1 && pos > -1) {

            if (pos == 0) {
                // The first entry always opens a section, so it always gets a header gap.
                outRect.set(0, headerHeight, 0, 0); // 列表第一行，需要留出头部的空间
            } else {

                // 当前item对应月
                String currentTxt = items.get(pos) != null ? DateUtils.formatYearMonth(((InvoiceModelItem) items.get(pos)).invoiceItem.EmailSendTime) : "";
                // 前一个item对应月
                String preTxt = items.get(pos - 1) != null ? DateUtils.formatYearMonth(((InvoiceModelItem) items.get(pos - 1)).invoiceItem.EmailSendTime) : "";

                // Titles are compared as formatted year-month strings; two null entries both give
                // "" and count as the same month.
                if (!currentTxt.equals(preTxt)) {
                    // 不同月，添加头部空间
                    if (pos == (itemsCount - 1)) {
                        outRect.set(0, headerHeight, 0, sectionSpacing);  // 为最后一行
                    } else {
                        outRect.set(0, headerHeight, 0, 0);  // 不是最后一行
                    }

                } else {
                    // 相同月
                    if (pos == (itemsCount - 1)) {
                        // Same month: only sectionSpacing separates it from the row above.
                        outRect.set(0, sectionSpacing, 0, sectionSpacing);  // 为最后一行，需要留出分割线的空间
                    } else {
                        outRect.set(0, sectionSpacing, 0, 0);
                    }
                }
            }


        }
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Headers span the parent's content width between its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int pos = params.getViewLayoutPosition() - getHeaderCount();

            // Only rows inside items are drawn; leading header rows and positions past the list
            // end are skipped.
            if (items != null && !items.isEmpty() && pos <= items.size() - 1 && pos >= 0) {

                String title = items.get(pos) != null ? DateUtils.formatYearMonth(((InvoiceModelItem) items.get(pos)).invoiceItem.EmailSendTime) : "";
                if (pos > -1) {
                    if (pos == 0) {
                        drawHeader(c, left, right, view, params, pos, title);

                    } else {
                        String titleLast = items.get(pos - 1) != null ? DateUtils.formatYearMonth(((InvoiceModelItem) items.get(pos - 1)).invoiceItem.EmailSendTime) : "";
                        // The header is drawn only where the month changes, which is exactly where
                        // getItemOffsets left a headerHeight gap.
                        if (!title.equals(titleLast)) {
                            drawHeader(c, left, right, view, params, pos, title);
                        }
                    }
                }
            }
        }
    }

    /**
     * Paints one header into the gap above view, whose bottom edge is view.getTop() minus the top
     * margin.
     */
    private void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int pos, String title) {
        String left_content = "";
        String right_content = "";
        InvoiceModelItem invoiceModelItem = (InvoiceModelItem) items.get(pos);
        if (invoiceModelItem != null) {
            DateUtils.formatYearMonth(invoiceModelItem.invoiceItem.EmailSendTime);
        }

        InvoiceAmount invoiceAmount = null;
        if (invoiceModelItem != null) {
            // The summary key is built with the pattern "%d-%02d" from the item's send time.
            String yearMonth = DateUtils.formatDateTimeWith(invoiceModelItem.invoiceItem.EmailSendTime, "%d-%02d");
            if (isMonthOnly()) {
                invoiceAmount = InvoiceQueries.findEipMailSummary(yearMonth);
            } else {
                invoiceAmount = InvoiceQueries.findMailAccountSummary(invoiceModelItem.invoiceItem.EmailToAddr, yearMonth);
            }
        }
        // With no summary found, both strings stay empty and only the background and icon appear.
        if (invoiceAmount != null) {
            left_content = String.format("%s(%s张)", title, invoiceAmount.label);
            right_content = String.format("合计：%s元", MoneyUtils.formatDecimal(invoiceAmount.amount));
        }

        paint.setColor(backgroundColor);
        c.drawRect(left, view.getTop() - params.topMargin - headerHeight, right, view.getTop() - params.topMargin, paint);

        //绘制图标
        c.drawBitmap(icon, iconMarginLeft, view.getTop() - params.topMargin - (headerHeight / 2 + icon.getHeight() / 2), paint);

        paint.setColor(textColor);
        paint.getTextBounds(left_content, 0, left_content.length(), leftTextBounds);
        paint.getTextBounds(right_content, 0, right_content.length(), rightTextBounds);

        // Text starts after the icon plus iconTextGap; the baseline sits half the text height
        // below the band's middle, e.g. 108 px band and 30 px text put it 39 px above the bottom.
        c.drawText(left_content, iconMarginLeft + icon.getWidth() + iconTextGap, view.getTop() - params.topMargin - (headerHeight / 2 - leftTextBounds.height() / 2), paint);
        // Right text ends at the view's right edge and reuses leftTextBounds' height, so both
        // texts share one baseline.
        c.drawText(right_content, view.getWidth() - rightTextBounds.width(), view.getTop() - params.topMargin - (headerHeight / 2 - leftTextBounds.height() / 2), paint);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The layout manager must be a LinearLayoutManager or this cast fails.
        int headerPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getHeaderCount();

        if (items == null || items.isEmpty() || headerPos > items.size() - 1 || headerPos < 0)
            return;

        // The first visible item's view is needed to tell how far the next section has scrolled
        // up.
        View view = parent.findViewHolderForLayoutPosition(headerPos + getHeaderCount()).itemView;

        String title = "";
        String left_content = "";
        String right_content = "";
        InvoiceModelItem invoiceModelItem = (InvoiceModelItem) items.get(headerPos);
        if (invoiceModelItem != null) {
            title = DateUtils.formatYearMonth(invoiceModelItem.invoiceItem.EmailSendTime);
        }

        // Records whether the canvas was saved, so restore runs only after a matching save.
        int state2 = 0;
        if ((headerPos + 1) < items.size()) {
            String nextTitle = "";
            InvoiceModelItem nextInvoiceModelItem = (InvoiceModelItem) items.get(headerPos + 1);
            if (nextInvoiceModelItem != null) {
                nextTitle = DateUtils.formatYearMonth(nextInvoiceModelItem.invoiceItem.EmailSendTime);
            }

            // The push-up applies only when the next entry starts a new month.
            if (!title.equals(nextTitle)) {
                Logger.log("lmw", "onDrawOver() called with: c = [" + view.getTop());
                // Example: headerHeight 108 and a view with top -80 and height 150 have bottom 70,
                // so the canvas moves up 38 px and the next header pushes this one out.
                if ((view.getTop() + view.getHeight()) < headerHeight) {
                    c.save();
                    state2 = 1;
                    //将画布移至一定位置
                    //实现效果：当item的bottom和top加起来不超过headerHeight时，header则跟随item一起向上移动，
                    // 与下一个header融合时，不会出现一起显示出来的情况
                    c.translate(0, (view.getTop() + view.getHeight() - headerHeight));
                }
            }
        }

        paint.setColor(backgroundColor);
        // The pinned header is drawn at the parent's top padding, whatever the scroll offset.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
        paint.setColor(textColor);
        c.drawBitmap(icon, iconMarginLeft, parent.getPaddingTop() + headerHeight - (headerHeight / 2 + icon.getHeight() / 2), paint);

        // The same summary lookup as drawHeader, run each time the pinned header is drawn.
        InvoiceAmount invoiceAmount = null;
        if (invoiceModelItem != null) {
            String yearMonth = DateUtils.formatDateTimeWith(invoiceModelItem.invoiceItem.EmailSendTime, "%d-%02d");
            if (isMonthOnly()) {
                invoiceAmount = InvoiceQueries.findEipMailSummary(yearMonth);
            } else {
                invoiceAmount = InvoiceQueries.findMailAccountSummary(invoiceModelItem.invoiceItem.EmailToAddr, yearMonth);
            }
        }
        if (invoiceAmount != null) {
            left_content = String.format("%s(%s张)", title, invoiceAmount.label);
            right_content = String.format("合计：%s元", MoneyUtils.formatDecimal(invoiceAmount.amount));
        }

        paint.getTextBounds(left_content, 0, left_content.length(), leftTextBounds);
        paint.getTextBounds(right_content, 0, right_content.length(), rightTextBounds);

        // Text positions match drawHeader but are measured from the parent's top padding instead
        // of a row's top.
        c.drawText(left_content, iconMarginLeft + icon.getWidth() + iconTextGap, parent.getPaddingTop() + headerHeight - (headerHeight / 2 - leftTextBounds.height() / 2), paint);
        c.drawText(right_content, view.getWidth() - rightTextBounds.width(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - leftTextBounds.height() / 2), paint);

        if (state2 == 1) {
            // Undoes the translate so later drawing on this canvas is not shifted.
            c.restore();
        }
    }

}
