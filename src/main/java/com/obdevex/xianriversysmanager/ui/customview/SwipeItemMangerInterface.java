/*
 * Declares how swipe rows are opened, closed and queried by position or SwipeLayout, and how the
 * shared SwipeItemMangerImpl.Mode is read and set.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import java.util.List;

public interface SwipeItemMangerInterface {
    void openItem(int pPosition);

    void closeItem(int pPosition);

    void closeAllExcept(SwipeLayout pLayout);

    void removeShownLayouts(SwipeLayout pLayout);

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    boolean isOpen(int pPosition);

    SwipeItemMangerImpl.Mode getMode();

    void setMode(SwipeItemMangerImpl.Mode pMode);

}
