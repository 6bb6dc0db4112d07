package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * Banner images of the news page; imgLink is a path under the server's /file.
 */
public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgLink;

        public String getImgLink() {
            return imgLink;
        }
    }
}
