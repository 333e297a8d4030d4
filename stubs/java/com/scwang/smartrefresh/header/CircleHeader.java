// Part of the small replacement for SmartRefreshLayout 1.x (not on Maven Central): the refresh
// header, a plain spinning circle shown at the top while a refresh runs.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class CircleHeader extends ProgressBar {
    public CircleHeader(Context context) {
        super(context);
    }
}
