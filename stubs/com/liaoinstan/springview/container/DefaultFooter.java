// Working replacement of SpringView's DefaultFooter (a text pull-up footer), written from the app's calls.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {
    public DefaultFooter(Context context) {
        super(context, "查看更多", "松开载入更多", "正在加载");
    }
}
