/*
 * A grid layout manager that sizes itself to fit all of its items, not only the visible ones.
 * onMeasure passes each adapter position to measureScrapChild. That method measures the item view
 * with no size limit, adds its margins and decoration insets, writes the result into the shared
 * measuredSize array, and gives the view back to the recycler. onMeasure then groups items into
 * lines of spanCount and adds up the lines into a total size. It clamps that total against the
 * parent's measure specs before setting the measured dimension.
 */
package com.cydevex.estates.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AdaptiveGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer where index 0 is the width and index 1 is the height. measureScrapChild
     * overwrites it for each item, and onMeasure reads it right away.
     */
    private int[] measuredSize=new int[2];

    public AdaptiveGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode=View.MeasureSpec.getMode(widthSpec);
        int heightMode=View.MeasureSpec.getMode(heightSpec);
        int widthSize=View.MeasureSpec.getSize(widthSpec);
        int heightSize=View.MeasureSpec.getSize(heightSpec);


        //define the final width and height of recyclerView
        int width = 0;
        int height = 0;
        // size of the current line
        int lineWidth=0;
        int lineHeight=0;
        int spanCount=getSpanCount();


        // measure each child
        for(int i=0;i<getItemCount();i++) {
            // Every adapter position is fetched and measured on each onMeasure, so the cost grows
            // with the item count.
            measureScrapChild(recycler,i,View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),measuredSize);
            // With spanCount 3, positions 0 to 2 form the first line and position 3 starts the
            // next one.
            int colNum=i%spanCount;
            //if is first column,record the max height and total width of this line
            if(colNum==0) {
                lineWidth=measuredSize[0];
                lineHeight=measuredSize[1];
            }else{
                //if is not the first column,we adapt the line height and total width
                if(getOrientation()==RecyclerView.VERTICAL){
                    // In a vertical grid a line runs across, so its width is the sum of the items
                    // and its height is the tallest item.
                    lineHeight =Math.max(lineHeight,measuredSize[1]);
                    lineWidth+=measuredSize[0];
                }else{
                    // In a horizontal grid a line runs down, so the roles of width and height are
                    // swapped.
                    lineWidth=Math.max(lineWidth,measuredSize[0]);
                    lineHeight+=measuredSize[1];
                }

            }
            //if is last column or last data of list,we record the height and width
            if(colNum==spanCount-1 || i==getItemCount()-1){
                if(getOrientation()==RecyclerView.VERTICAL){
                    width=Math.max(width,lineWidth);
                    height+=lineHeight;
                }else{
                    width+=lineWidth;
                    height=Math.max(height,lineHeight);
                }
            }
        }

        // AT_MOST caps the content size at the parent's limit, UNSPECIFIED keeps the content size,
        // and EXACTLY takes the parent's size. With no items the content size stays 0x0.
        switch (widthMode){
            //wrap content
            case View.MeasureSpec.AT_MOST:
                width=Math.min(widthSize,width);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
            case View.MeasureSpec.EXACTLY:
                width=widthSize;
                break;
        }

        switch (heightMode){
            //wrap content
            case View.MeasureSpec.AT_MOST:
                height=Math.min(heightSize,height);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
            case View.MeasureSpec.EXACTLY:
                height=heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * If the view is null, measuredSize keeps the previous item's values.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler,int position,int widthSpec,int heightSpec,int[]measuredSize) {
        View view=recycler.getViewForPosition(position);
        if(view!=null) {
            RecyclerView.LayoutParams p=(RecyclerView.LayoutParams) view.getLayoutParams();
            // The parent spec is UNSPECIFIED, so only items with a fixed width or height get an
            // exact size. The others choose their own size.
            int childWidthSpec=ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec=ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec,childHeightSpec);
            //add the item margins to the measured size
            measuredSize[0]=view.getMeasuredWidth()+p.leftMargin+p.rightMargin;
            measuredSize[1]=view.getMeasuredHeight()+p.bottomMargin+p.topMargin;
            //get the item decoration specification
            Rect decorInsets=new Rect();
            // The decoration insets are added so that spacing drawn by item decorations counts
            // toward the total.
            calculateItemDecorationsForChild(view,decorInsets);
            measuredSize[0]+=decorInsets.left;
            measuredSize[0]+=decorInsets.right;
            measuredSize[1]=measuredSize[1]+decorInsets.top+decorInsets.bottom;
            // Returns the measured view to the recycler so that layout can reuse it.
            recycler.recycleView(view);
        }
    }

}
