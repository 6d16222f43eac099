package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder;

import android.text.Layout;

/**
 * Pre-renders a built layout so its glyphs are cached before the layout is first drawn.
 */
public interface GlyphWarmer {
    void warmLayout(Layout layout);
}
