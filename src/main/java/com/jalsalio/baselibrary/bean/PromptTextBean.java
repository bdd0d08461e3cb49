package com.jalsalio.baselibrary.bean;

/**
 * 常见问题
 */
public class PromptTextBean {
    private String title;//问题
    private String dicTexts;//解答

    public String getTitle() {
        return title;
    }

    public String getDicTexts() {
        return dicTexts;
    }
}
