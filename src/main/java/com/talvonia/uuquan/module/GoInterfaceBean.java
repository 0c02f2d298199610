/*
 * Holds one navigation target. go_type picks the kind of destination, go_uri names an in-app
 * screen, go_param carries the values the destination reads, and go_permission wraps the list of
 * permissions to check first. Reaching that list goes GoInterfaceBean, then GoPermissionBean, then
 * CheckAuthBean, then auth_list. Each of these references is null until set, so callers must guard
 * every step. canIn has no setter and is public, so callers write it directly and read it back
 * through isCanIn.
 */
package com.talvonia.uuquan.module;

import java.util.List;

/**
 * Where a tap leads: go_type ("1"/"6" web page, "2" in-app screen named by go_uri, "3" mini program),
 * its parameters, and the permissions to check first. canIn is set once a check has passed.
 */
public class GoInterfaceBean {
    /**
     * A String, so compare it with equals against values such as "1", "2", "3" or "6", never with
     * == or as a number.
     */
    private String go_type;
    private String go_uri;
    private GoParamBean go_param;
    private GoPermissionBean go_permission;
    /**
     * Starts false, and nothing in this class ever sets it. It stays false until a caller assigns
     * true after its own check has passed.
     */
    public boolean canIn;

    public String getGo_type() {
        return go_type;
    }

    public void setGo_type(String go_type) {
        this.go_type = go_type;
    }

    public String getGo_uri() {
        return go_uri;
    }

    public void setGo_uri(String go_uri) {
        this.go_uri = go_uri;
    }

    public GoParamBean getGo_param() {
        return go_param;
    }

    public void setGo_param(GoParamBean go_param) {
        this.go_param = go_param;
    }

    public GoPermissionBean getGo_permission() {
        return go_permission;
    }

    public void setGo_permission(GoPermissionBean go_permission) {
        this.go_permission = go_permission;
    }

    public boolean isCanIn() {
        return canIn;
    }

    /**
     * One flat bag of parameters for every kind of destination. The String fields stay null when
     * unset. page is an int, so an unset page reads 0 and cannot be told apart from an explicit 0.
     */
    public static class GoParamBean {
        private String title;
        private String pageTitle;
        private String go_url;
        private String articleId;
        private String cid;
        private String number;
        private String id;
        private String activ;
        private int page;
        private String status;
        private String lossweight;
        private String card_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public String getGo_url() {
            return go_url;
        }

        public void setGo_url(String go_url) {
            this.go_url = go_url;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActiv() {
            return activ;
        }

        public void setActiv(String activ) {
            this.activ = activ;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLossweight() {
            return lossweight;
        }

        public void setLossweight(String lossweight) {
            this.lossweight = lossweight;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }
    }

    /**
     * Holds only checkAuthBean. A missing go_permission, a missing checkAuthBean and a null
     * auth_list each need their own null check before the list can be read.
     */
    public static class GoPermissionBean {
        private CheckAuthBean checkAuthBean;

        public CheckAuthBean getCheckAuthBean() {
            return checkAuthBean;
        }

        public void setCheckAuthBean(CheckAuthBean checkAuthBean) {
            this.checkAuthBean = checkAuthBean;
        }
    }

    public static class CheckAuthBean {
        /**
         * Null until set. The getter returns the stored list itself rather than a copy, so changes
         * made through it change this bean.
         */
        private List<String> auth_list;

        public List<String> getAuth_list() {
            return auth_list;
        }

        public void setAuth_list(List<String> auth_list) {
            this.auth_list = auth_list;
        }
    }
}
