/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): what a MagicIndicator draws.
 */
package com.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
