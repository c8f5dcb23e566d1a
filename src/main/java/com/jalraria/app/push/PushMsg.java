/*
 * Holder for a push message: a title plus a Content naming the page and query to open. The field
 * names match the JSON keys title, content.url and content.params of the payload in
 * DemoIntentServiceTest.
 */
package com.jalraria.app.push;

public class PushMsg {

    private String title;
    private Content content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * In that test payload, url is the page name "detail" and params is the query string "id=7".
     */
    public static class Content {

        private String url;
        private String params;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }
}
