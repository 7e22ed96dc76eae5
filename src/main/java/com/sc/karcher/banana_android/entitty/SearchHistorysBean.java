/*
 * Pairs a search word with a long updatetime, one object per saved word.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * One row of the local search history (table t_historywords).
 */
public class SearchHistorysBean {
    private String historyword;
    private long updatetime;

    public String getHistoryword() {
        return historyword;
    }

    public void setHistoryword(String historyword) {
        this.historyword = historyword;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Returns the word itself, so a list adapter or log calling toString shows it directly; null
     * if no word was set.
     */
    @Override
    public String toString() {
        return historyword;
    }
}
