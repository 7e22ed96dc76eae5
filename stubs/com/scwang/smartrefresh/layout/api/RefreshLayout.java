// Working replacement of SmartRefreshLayout's RefreshLayout interface (the type handed to its listeners), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
