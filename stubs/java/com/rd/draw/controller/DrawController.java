// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): holder of the click callback.
package com.rd.draw.controller;

public class DrawController {
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
