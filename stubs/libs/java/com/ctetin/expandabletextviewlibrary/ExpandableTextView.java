// Stand-in for the ExpandableTextView library (not served by the registry): shows its content cut to
// a few lines; a tap expands it to full length and a second tap collapses it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, no expand or collapse label is drawn; a tap anywhere on the view
        // toggles it.
        setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
        applyState();
    }

    public void setContent(String content) {
        expanded = false;
        setText(content == null ? "" : content);
        applyState();
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
