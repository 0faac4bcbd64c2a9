/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): the mark under the selected tab.
 */
package com.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
