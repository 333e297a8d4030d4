// Part of the small replacement for SmartRefreshLayout 1.x (not on Maven Central).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
