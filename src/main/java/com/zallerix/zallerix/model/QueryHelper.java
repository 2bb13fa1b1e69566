/*
 * Keeps paging state for a list query: an offset (skip) that grows by a fixed page size, plus
 * loading and more-items flags that only callers set and read.
 */
package com.zallerix.zallerix.model;

public class QueryHelper {

    private boolean loading = false;
    private boolean moreItems = true;
    private int skip=0;
    private final int limit = 100;

    public void doneLoading(){
        loading = false;
    }

    public void startLoading(){
        loading = true;
    }

    public boolean isLoading(){
        return loading;
    }

    public void setHasMoreItems(boolean moreItems){
        this.moreItems = moreItems;
    }

    public boolean hasMoreItems(){
        return moreItems;
    }

    /**
     * Moves to the next page, so two calls from zero give skip 200.
     */
    public void next(){
        skip = skip + limit;
    }

    public int getSkip(){
        return skip;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Returns to the first page with no load in progress, ready to query again.
     */
    public void reset(){
        skip = 0;
        loading = false;
        moreItems = true;
    }

}
