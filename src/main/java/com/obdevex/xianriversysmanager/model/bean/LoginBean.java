/*
 * Holds the signed-in user from the login reply: data wraps one DataBean whose six string fields
 * are read-only, and each is null when the reply omits it.
 */
package com.obdevex.xianriversysmanager.model.bean;

/**
 * Login reply: the signed-in user.
 */
public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String name;
        private String phone;
        private String office;
        /**
         * Kept as text; nothing here limits its values.
         */
        private String role;
        private String imageUrl;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getOffice() {
            return office;
        }

        public String getRole() {
            return role;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
