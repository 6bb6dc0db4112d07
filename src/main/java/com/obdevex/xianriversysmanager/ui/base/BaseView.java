/*
 * Contract for views: refresh by a type code, show an error, toggle loading.
 */
package com.obdevex.xianriversysmanager.ui.base;

public interface BaseView {
    void updateView(int type);
    void showErrorSnack(String msg, int id);
    void showLoading();
    void hidenLoading();
}
