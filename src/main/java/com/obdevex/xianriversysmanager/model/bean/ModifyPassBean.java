package com.obdevex.xianriversysmanager.model.bean;

/**
 * Reply to the verification-code request; data is the message id sent back with the new password.
 */
public class ModifyPassBean {
    private String data;

    public String getData() {
        return data;
    }
}
